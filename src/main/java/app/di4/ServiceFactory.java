/*
 * Supplies AccountCurrencyBalanceUseCase by calling provideCampaignRefunds on a FeatureModule
 * instance with eight dependencies. These are CampaignsRepository, PropertyRepository,
 * LedgerRepository, DalvozaAccountInfoRepository, CallatoRepository, FetchAccountMetersUseCase,
 * CanRequestRefundRepository and AppLogger. The module instance is fixed in the constructor, while
 * the eight dependencies come from providers read on each get(). provide takes the instance first,
 * so it can be called with any FeatureModule.
 */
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
   * instance is called directly, so passing null for it throws a NullPointerException before the
   * module method runs.
   */
  public static AccountCurrencyBalanceUseCase provide(FeatureModule instance, CampaignsRepository campaignsRepository,
      PropertyRepository propertyRepository, LedgerRepository ledgerRepository,
      DalvozaAccountInfoRepository dalvozaAccountInfoRepository,
      CallatoRepository callatoRepository, FetchAccountMetersUseCase fetchAccountMetersUseCase,
      CanRequestRefundRepository canRequestRefundRepository,
      AppLogger appLogger) {
    // The arguments keep provide's parameter order, and because every type differs, a swap would
    // not compile.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCampaignRefunds(campaignsRepository, propertyRepository, ledgerRepository, dalvozaAccountInfoRepository, callatoRepository, fetchAccountMetersUseCase, canRequestRefundRepository, appLogger));
  }

  // Dagger's provider form: each get() calls provide on the module instance with the dependencies read afresh.
  private final FeatureModule instance;
  private final dagger.internal.Provider<CampaignsRepository> campaignsRepository;
  private final dagger.internal.Provider<PropertyRepository> propertyRepository;
  private final dagger.internal.Provider<LedgerRepository> ledgerRepository;
  private final dagger.internal.Provider<DalvozaAccountInfoRepository> dalvozaAccountInfoRepository;
  private final dagger.internal.Provider<CallatoRepository> callatoRepository;
  private final dagger.internal.Provider<FetchAccountMetersUseCase> fetchAccountMetersUseCase;
  private final dagger.internal.Provider<CanRequestRefundRepository> canRequestRefundRepository;
  private final dagger.internal.Provider<AppLogger> appLogger;

  /**
   * The constructor stores the module and the providers without reading any of them.
   */
  public ServiceFactory(FeatureModule instance, dagger.internal.Provider<CampaignsRepository> campaignsRepository, dagger.internal.Provider<PropertyRepository> propertyRepository, dagger.internal.Provider<LedgerRepository> ledgerRepository, dagger.internal.Provider<DalvozaAccountInfoRepository> dalvozaAccountInfoRepository, dagger.internal.Provider<CallatoRepository> callatoRepository, dagger.internal.Provider<FetchAccountMetersUseCase> fetchAccountMetersUseCase, dagger.internal.Provider<CanRequestRefundRepository> canRequestRefundRepository, dagger.internal.Provider<AppLogger> appLogger) {
    this.instance = instance;
    this.campaignsRepository = campaignsRepository;
    this.propertyRepository = propertyRepository;
    this.ledgerRepository = ledgerRepository;
    this.dalvozaAccountInfoRepository = dalvozaAccountInfoRepository;
    this.callatoRepository = callatoRepository;
    this.fetchAccountMetersUseCase = fetchAccountMetersUseCase;
    this.canRequestRefundRepository = canRequestRefundRepository;
    this.appLogger = appLogger;
  }

  @Override
  public AccountCurrencyBalanceUseCase get() {
    // Each call reads all eight providers afresh, and the built use case is not kept here, so
    // repeated get() calls go through provideCampaignRefunds again.
    return provide(instance, campaignsRepository.get(), propertyRepository.get(), ledgerRepository.get(), dalvozaAccountInfoRepository.get(), callatoRepository.get(), fetchAccountMetersUseCase.get(), canRequestRefundRepository.get(), appLogger.get());
  }
}
