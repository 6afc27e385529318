/*
 * Builds a ServiceProvider from the DefaultInstance values the resolver returns through getAll.
 */
package app.provider;

import platform.DefaultInstance;
import platform.ServiceProvider;
import components.ServiceFactory;
import components.ServiceResolver;

public final class ServiceProviderFactory implements ServiceFactory {
  @Override public Object create(ServiceResolver r) {
    return new ServiceProvider(r.getAll(DefaultInstance.class));
  }
}
