/*
 * Dagger factory for PreferenceRepository, built by providePreferencesService from an
 * ApolloClient; ConstructorFactory takes this type to make the preferences repository
 * ExtensionFactory uses.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.apollographql.apollo.ApolloClient;
import app.data.PreferenceRepository;

public final class ValueFactory implements Factory<PreferenceRepository> {
  public static PreferenceRepository create(ApolloClient apolloClient) {
    // A null from the module method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePreferencesService(apolloClient));
  }

  private final Provider<ApolloClient> apolloClientProvider;

  public ValueFactory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public PreferenceRepository get() {
    return create(apolloClientProvider.get());
  }
}
