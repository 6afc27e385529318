package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import account.AccountRepository;
import app.analytics4.AnalyticsProvider;
import app.logging.AppLogger;
import app.property4.PropertyRepository;
import app.fentania.repository.AlertRepository;
import app.fentania.repository.DevicesRepository;
import app.fentania.repository.HeatPumpRepository;
import app.mvi.ComposeViewModel;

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
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFentaNiaDashboardFlow(accountManager, propertyRepository, flexDevicesRepository, heatPumpRepository, devicesAlertsRepository, logger, analyticsProvider));
  }
}
