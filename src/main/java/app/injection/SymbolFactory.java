/*
 * Dagger factory yielding a ComposeViewModel from provideFentaNiaDashboardFlow on
 * ServiceModule.INSTANCE. Its seven inputs are an account.AccountRepository, an
 * app.property4.PropertyRepository, the DevicesRepository ModuleDescriptorFactory yields, the
 * HeatPumpRepository CallableFactory yields, the AlertRepository PackageFactory yields, an
 * AppLogger and an AnalyticsProvider. get() resolves them left to right on each call and passes
 * them to create().
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import account.AccountRepository;
import app.analytics4.AnalyticsProvider;
import app.logging.AppLogger;
import app.property4.PropertyRepository;
import app.fentania.repository.AlertRepository;
import app.fentania.repository.DevicesRepository;
import app.fentania.repository.HeatPumpRepository;
import app.mvi.ComposeViewModel;

/**
 * Parameterised by ComposeViewModel<?, ?>, while CompositeFactory, ContextProviderFactory,
 * DefaultFactory and ExpressionFactory are parameterised by ComposeViewModelFactory<?, ?>; the two
 * bindings are distinct types.
 */
public final class SymbolFactory implements Factory<ComposeViewModel<?, ?>> {
  /**
   * Seven dependencies go to provideFentaNiaDashboardFlow in declared order. The result is a
   * ComposeViewModel, not a factory, so each create call yields its own instance from the
   * provider.
   */
  public static ComposeViewModel<?, ?> create(AccountRepository accountManager,
      PropertyRepository propertyRepository, DevicesRepository flexDevicesRepository,
      HeatPumpRepository heatPumpRepository, AlertRepository devicesAlertsRepository,
      AppLogger logger, AnalyticsProvider analyticsProvider) {
    // A null from the module method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFentaNiaDashboardFlow(accountManager, propertyRepository, flexDevicesRepository, heatPumpRepository, devicesAlertsRepository, logger, analyticsProvider));
  }

  /**
   * account.AccountRepository, not the app.data.AccountRepository that CallableFactory takes to
   * build the HeatPumpRepository below.
   */
  private final Provider<AccountRepository> accountManagerProvider;
  private final Provider<PropertyRepository> propertyRepositoryProvider;
  private final Provider<DevicesRepository> flexDevicesRepositoryProvider;
  private final Provider<HeatPumpRepository> heatPumpRepositoryProvider;
  private final Provider<AlertRepository> devicesAlertsRepositoryProvider;
  /**
   * logger comes before analyticsProvider here, the reverse of ContextProviderFactory and
   * ResolutionFactory; keep it aligned with create().
   */
  private final Provider<AppLogger> loggerProvider;
  private final Provider<AnalyticsProvider> analyticsProviderProvider;

  public SymbolFactory(Provider<AccountRepository> accountManagerProvider, Provider<PropertyRepository> propertyRepositoryProvider, Provider<DevicesRepository> flexDevicesRepositoryProvider, Provider<HeatPumpRepository> heatPumpRepositoryProvider, Provider<AlertRepository> devicesAlertsRepositoryProvider, Provider<AppLogger> loggerProvider, Provider<AnalyticsProvider> analyticsProviderProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.flexDevicesRepositoryProvider = flexDevicesRepositoryProvider;
    this.heatPumpRepositoryProvider = heatPumpRepositoryProvider;
    this.devicesAlertsRepositoryProvider = devicesAlertsRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  @Override
  public ComposeViewModel<?, ?> get() {
    // Every get() calls all seven providers and the module method again.
    return create(accountManagerProvider.get(), propertyRepositoryProvider.get(), flexDevicesRepositoryProvider.get(), heatPumpRepositoryProvider.get(), devicesAlertsRepositoryProvider.get(), loggerProvider.get(), analyticsProviderProvider.get());
  }
}
