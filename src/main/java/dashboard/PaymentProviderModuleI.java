/*
 * Supplies a ReferralService on demand by passing one ApolloClient to
 * ContentModule.INSTANCE.provideClient and null-checking the result; ReferralService is the first
 * input of PaymentProviderModuleU.
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import referral.ReferralService;

public final class PaymentProviderModuleI implements Factory<ReferralService> {
  public static ReferralService provideI(com.apollographql.apollo.ApolloClient apolloClient) {
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.provideClient(apolloClient));
  }

  private final Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider;

  public PaymentProviderModuleI(Provider<com.apollographql.apollo.ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ReferralService get() {
    // Reads the client provider on each call; nothing is cached.
    return provideI(apolloClientProvider.get());
  }
}
