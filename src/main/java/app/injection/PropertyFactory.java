/*
 * Dagger factory for WizardRepository, built by provideChargeSummaryService from an ApolloClient;
 * TypeParameterFactory takes this type as its only input.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.apollographql.apollo.ApolloClient;
import app.data.WizardRepository;

public final class PropertyFactory implements Factory<WizardRepository> {
  public static WizardRepository create(ApolloClient apolloClient) {
    // A null from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideChargeSummaryService(apolloClient));
  }

  private final Provider<ApolloClient> apolloClientProvider;

  public PropertyFactory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public WizardRepository get() {
    // Resolved again on every call.
    return create(apolloClientProvider.get());
  }
}
