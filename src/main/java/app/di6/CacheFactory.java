package app.di6;

import app.cache.ApolloCacheClearer;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class CacheFactory implements Factory<ApolloCacheClearer> {
  public static ApolloCacheClearer create(L4.b_2 apolloClient) {
    // The ApolloCacheClearer comes from provideApolloRepository and needs the Apollo client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApolloRepository(apolloClient));
  }

  private final Provider<L4.b_2> apolloClientProvider;

  public CacheFactory(Provider<L4.b_2> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ApolloCacheClearer get() {
    return create(apolloClientProvider.get());
  }
}
