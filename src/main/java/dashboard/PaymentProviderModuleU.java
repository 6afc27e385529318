package dashboard;

import Uf.e_2;
import Uf.h_2;

import referral.ReferralRepository;
import referral.ReferralService;
import app.kraken.selection.KrakenSelectionRepository;

/**
 * Built through ServiceFactory. Its ReferralService input is what provideI returns, and provideZ
 * consumes the result.
 */
public final class PaymentProviderModuleU implements e_2<ReferralRepository> {
  public static ReferralRepository provideU(ReferralService referralService,
      KrakenSelectionRepository krakenSelectionRepository) {
    return h_2.d(ServiceFactory.INSTANCE.createReferralService(referralService, krakenSelectionRepository));
  }
}
