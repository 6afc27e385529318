/*
 * Supplies ConsumerStateSource by passing apolloClient and a BackendSelectionRepository, in that
 * order, to RepositoryModule.INSTANCE.provideConsumerStateSource; a null result throws
 * NullPointerException.
 */
package app.di4;

import app.backend.selection.BackendSelectionRepository;
import consumer.state.ConsumerStateSource;

public final class ProviderBinding65 implements dagger.internal.Factory<ConsumerStateSource> {
  public static ConsumerStateSource provide(L4.b_2 apolloClient,
      BackendSelectionRepository backendSelectionRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideConsumerStateSource(apolloClient, backendSelectionRepository));
  }
}
