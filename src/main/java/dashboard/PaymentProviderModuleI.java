package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import referral.ReferralService;

/**
 * Its ReferralService result is the first input of provideU.
 */
public final class PaymentProviderModuleI implements Factory<ReferralService> {
  public static ReferralService provideI(L4.b_2 apolloClient) {
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.provideClient(apolloClient));
  }

  private final Provider<L4.b_2> apolloClientProvider;

  public PaymentProviderModuleI(Provider<L4.b_2> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ReferralService get() {
    return provideI(apolloClientProvider.get());
  }
}
