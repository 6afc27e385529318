package app.di4;

import app.backend.selection.BackendSelectionRepository;
import consumer.state.ConsumerStateSource;

public final class ProviderBinding65 implements Uf.e_2<ConsumerStateSource> {
  public static ConsumerStateSource provide(L4.b_2 apolloClient,
      BackendSelectionRepository backendSelectionRepository) {
    // Consumer state combines the client with backend selection, and both pass on unchanged.
    return Uf.h_2.d(RepositoryModule.instance.provideConsumerStateSource(apolloClient, backendSelectionRepository));
  }
}
