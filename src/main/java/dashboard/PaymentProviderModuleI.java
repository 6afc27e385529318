package dashboard;

import Uf.e_2;
import Uf.h_2;

import referral.ReferralService;

/**
 * Its ReferralService result is the first input of provideU.
 */
public final class PaymentProviderModuleI implements e_2<ReferralService> {
  public static ReferralService provideI(L4.b_2 apolloClient) {
    return h_2.d(ContentModule.INSTANCE.provideClient(apolloClient));
  }
}
