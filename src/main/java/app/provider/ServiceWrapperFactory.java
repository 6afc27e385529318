/*
 * Wraps the StaticInstance obtained from the resolver in a new ServiceWrapper on each create call.
 */
package app.provider;

import platform.ServiceWrapper;
import platform.StaticInstance;
import components.ServiceFactory;
import components.ServiceResolver;

public final class ServiceWrapperFactory implements ServiceFactory {
  @Override public Object create(ServiceResolver r) {
    return new ServiceWrapper(r.get(StaticInstance.class));
  }
}
