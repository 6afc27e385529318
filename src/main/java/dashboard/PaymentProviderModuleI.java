package dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import referral.ReferralService;

/**
 * Its ReferralService result is the first input of provideU.
 */
public final class PaymentProviderModuleI implements Factory<ReferralService> {
  public static ReferralService provideI(L4.b_2 apolloClient) {
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.provideClient(apolloClient));
  }
}
