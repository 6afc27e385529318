/*
 * Ignores the resolver and returns a new DefaultInstance on every create call.
 */
package app.provider;

import platform.DefaultInstance;
import components.ServiceFactory;
import components.ServiceResolver;

public final class DefaultInstanceFactory implements ServiceFactory {
  @Override public Object create(ServiceResolver r) { return new DefaultInstance(); }
}
