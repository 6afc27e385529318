/*
 * Collects the ServiceSetEntry set from the resolver, such as entries built by
 * ServiceSetEntryFactory, into a new ServiceSet.
 */
package app.provider;

import serviceset.ServiceSet;
import components.ServiceFactory;
import components.ServiceResolver;

import java.util.Set;

public final class SetProviderFactory implements ServiceFactory {
  @Override public Object create(ServiceResolver r) {
    Set<ServiceSet.ServiceSetEntry> entries =
        r.getSet(ServiceSet.ServiceSetEntry.class);
    return new ServiceSet(entries);
  }
}
