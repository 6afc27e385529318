/*
 * Builds a new ClientWrapper around the ClientConfig looked up from the resolver on each create
 * call.
 */
package app.provider;

import platform.ClientConfig;
import wrappers.ClientWrapper;
import components.ServiceFactory;
import components.ServiceResolver;

public final class ClientProviderFactory implements ServiceFactory {
  @Override public Object create(ServiceResolver r) {
    ClientConfig c = r.get(ClientConfig.class);
    return new ClientWrapper(c);
  }
}
