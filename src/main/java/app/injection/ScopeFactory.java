/*
 * Dagger factory for ReceiptRepository, built by provideFlexDevicesService from an ApolloClient;
 * ModuleDescriptorFactory and PackageFactory both take this type.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.apollographql.apollo.ApolloClient;
import app.data.ReceiptRepository;

public final class ScopeFactory implements Factory<ReceiptRepository> {
  public static ReceiptRepository create(ApolloClient apolloClient) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFlexDevicesService(apolloClient));
  }

  private final Provider<ApolloClient> apolloClientProvider;

  public ScopeFactory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ReceiptRepository get() {
    // Re-runs the module method each call.
    return create(apolloClientProvider.get());
  }
}
