/*
 * Dagger factory for the FlexDeviceAlertsViewModelFactory CompositeFactory takes, built by
 * provideAlertsViewFactory from the AlertRepository PackageFactory yields and an AppLogger.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.flex.device.FlexDeviceAlertsViewModel.FlexDeviceAlertsViewModelFactory;
import app.logging.AppLogger;
import app.fentania.repository.AlertRepository;

public final class SubstitutionFactory implements Factory<FlexDeviceAlertsViewModelFactory> {
  public static FlexDeviceAlertsViewModelFactory create(AlertRepository alertRepository,
      AppLogger logger) {
    // Alert repository first, logger second; a null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAlertsViewFactory(alertRepository, logger));
  }

  /**
   * Same AlertRepository type SymbolFactory takes.
   */
  private final Provider<AlertRepository> alertRepositoryProvider;
  private final Provider<AppLogger> loggerProvider;

  public SubstitutionFactory(Provider<AlertRepository> alertRepositoryProvider, Provider<AppLogger> loggerProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FlexDeviceAlertsViewModelFactory get() {
    // Both providers are read on every get(), in field order.
    return create(alertRepositoryProvider.get(), loggerProvider.get());
  }
}
