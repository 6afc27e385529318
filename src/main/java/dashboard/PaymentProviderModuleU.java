package dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import referral.ReferralRepository;
import referral.ReferralService;
import app.kraken.selection.KrakenSelectionRepository;

/**
 * Built through ServiceFactory. Its ReferralService input is what provideI returns, and provideZ
 * consumes the result.
 */
public final class PaymentProviderModuleU implements Factory<ReferralRepository> {
  public static ReferralRepository provideU(ReferralService referralService,
      KrakenSelectionRepository krakenSelectionRepository) {
    return Preconditions.checkNotNullFromProvides(ServiceFactory.INSTANCE.createReferralService(referralService, krakenSelectionRepository));
  }
}
