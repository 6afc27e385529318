/*
 * Returns whatever StaticInstance.create() produces and ignores the resolver it is given.
 */
package app.provider;

import platform.StaticInstance;
import components.ServiceFactory;
import components.ServiceResolver;

public final class StaticInstanceFactory implements ServiceFactory {
  @Override public Object create(ServiceResolver r) {
    return StaticInstance.create();
  }
}
