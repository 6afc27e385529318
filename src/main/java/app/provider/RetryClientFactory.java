/*
 * Resolves the ClientConfig from the resolver and builds a new RetryClient from it on each create.
 */
package app.provider;

import platform.ClientConfig;
import components.ServiceFactory;
import components.ServiceResolver;
import retry.RetryClient;

public final class RetryClientFactory implements ServiceFactory {
  @Override public Object create(ServiceResolver r) {
    ClientConfig c = r.get(ClientConfig.class);
    return new RetryClient(c);
  }
}
