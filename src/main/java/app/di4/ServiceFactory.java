package app.di4;

import account.contextswitch.FetchAccountMetersUseCase;
import app.accountpicker.AccountCurrencyBalanceUseCase;
import app.logging.AppLogger;
import app.property4.PropertyRepository;
import app.refund.CanRequestRefundRepository;
import campaign2.CampaignsRepository;
import repository.LedgerRepository;
import callato.CallatoRepository;
import melsano.DalvozaAccountInfoRepository;

public final class ServiceFactory implements dagger.internal.Factory<AccountCurrencyBalanceUseCase> {
  /**
   * Eight dependencies plus the module instance; a new dependency has to be added here and to
   * provideCampaignRefunds together.
   */
  public static AccountCurrencyBalanceUseCase provide(FeatureModule instance, CampaignsRepository campaignsRepository,
      PropertyRepository propertyRepository, LedgerRepository ledgerRepository,
      DalvozaAccountInfoRepository dalvozaAccountInfoRepository,
      CallatoRepository callatoRepository, FetchAccountMetersUseCase fetchAccountMetersUseCase,
      CanRequestRefundRepository canRequestRefundRepository,
      AppLogger appLogger) {
    // Arguments reach provideCampaignRefunds in exactly the order declared above.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCampaignRefunds(campaignsRepository, propertyRepository, ledgerRepository, dalvozaAccountInfoRepository, callatoRepository, fetchAccountMetersUseCase, canRequestRefundRepository, appLogger));
  }
}
