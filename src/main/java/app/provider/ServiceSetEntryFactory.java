/*
 * Builds one ServiceSet entry keyed by ServiceSetKey.class whose value is the resolver's getAll
 * result for RetryClient.
 */
package app.provider;

import serviceset.ServiceSet;
import serviceset.ServiceSetKey;
import components.ServiceFactory;
import components.ServiceResolver;
import retry.RetryClient;

public final class ServiceSetEntryFactory implements ServiceFactory {
  @Override
  public Object create(ServiceResolver r) {
    return new ServiceSet.ServiceSetEntry(ServiceSetKey.class, r.getAll(RetryClient.class));
  }
}
