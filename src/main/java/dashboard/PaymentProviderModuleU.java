/*
 * Supplies a ReferralRepository on demand by passing a ReferralService, the type
 * PaymentProviderModuleI produces, and a KrakenSelectionRepository to
 * ServiceFactory.INSTANCE.createReferralService. Its output is the third input
 * PaymentProviderModuleZ takes.
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import referral.ReferralRepository;
import referral.ReferralService;
import app.kraken.selection.KrakenSelectionRepository;

public final class PaymentProviderModuleU implements Factory<ReferralRepository> {
  public static ReferralRepository provideU(ReferralService referralService,
      KrakenSelectionRepository krakenSelectionRepository) {
    // The service goes first and the selection repository second; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceFactory.INSTANCE.createReferralService(referralService, krakenSelectionRepository));
  }

  private final Provider<ReferralService> referralServiceProvider;
  private final Provider<KrakenSelectionRepository> krakenSelectionRepositoryProvider;

  public PaymentProviderModuleU(Provider<ReferralService> referralServiceProvider, Provider<KrakenSelectionRepository> krakenSelectionRepositoryProvider) {
    this.referralServiceProvider = referralServiceProvider;
    this.krakenSelectionRepositoryProvider = krakenSelectionRepositoryProvider;
  }

  @Override
  public ReferralRepository get() {
    // Both providers are read again on every call; nothing is cached.
    return provideU(referralServiceProvider.get(), krakenSelectionRepositoryProvider.get());
  }
}
