/*
 * Dagger factory for FeatureRepository: create() passes an ApolloClient to
 * provideChargeUpsellService on ServiceModule.INSTANCE and null-checks the result, and get() feeds
 * create() from the stored provider.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.apollographql.apollo.ApolloClient;
import app.data.FeatureRepository;

public final class ClassFactory implements Factory<FeatureRepository> {
  public static FeatureRepository create(ApolloClient apolloClient) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideChargeUpsellService(apolloClient));
  }

  private final Provider<ApolloClient> apolloClientProvider;

  public ClassFactory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public FeatureRepository get() {
    // A fresh client lookup and module call happen on each get().
    return create(apolloClientProvider.get());
  }
}
