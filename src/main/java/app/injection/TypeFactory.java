/*
 * Dagger factory for BoostRepository, built by provideRemoteSourceService from an ApolloClient;
 * ProviderFactory takes this type.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.apollographql.apollo.ApolloClient;
import app.data.BoostRepository;

public final class TypeFactory implements Factory<BoostRepository> {
  public static BoostRepository create(ApolloClient apolloClient) {
    // checkNotNullFromProvides throws NullPointerException on null; otherwise the repository is
    // returned unchanged.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideRemoteSourceService(apolloClient));
  }

  private final Provider<ApolloClient> apolloClientProvider;

  public TypeFactory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public BoostRepository get() {
    // Provider read and module call on every get().
    return create(apolloClientProvider.get());
  }
}
