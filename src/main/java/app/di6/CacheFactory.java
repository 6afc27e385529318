/*
 * Produces the ApolloCacheClearer by passing an ApolloClient to
 * NetworkModule.INSTANCE.provideApolloRepository$kraken_android. get() resolves the client on each
 * call. The clearer works on whichever of this package's ApolloClient bindings is wired to
 * apolloClientProvider.
 */
package app.di6;

import com.apollographql.apollo.ApolloClient;
import app.cache.ApolloCacheClearer;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class CacheFactory implements Factory<ApolloCacheClearer> {
  public static ApolloCacheClearer create(ApolloClient apolloClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApolloRepository$kraken_android(apolloClient));
  }

  private final Provider<ApolloClient> apolloClientProvider;

  public CacheFactory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ApolloCacheClearer get() {
    return create(apolloClientProvider.get());
  }
}
