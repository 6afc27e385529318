package app.di.dependencies;

import app.analytics4.AnalyticsProvider;
import app.ble.BleSession;
import app.logging.AppLogger;
import app.mvi.ComposeViewModel;
import appconfig.AppConfigFetcher;
import heatpump.onboarding.ProvisioningRepository;
import heatpump.onboarding.SetupState;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ServiceProviderFactory implements Factory<ComposeViewModel<?, ?>> {
  /**
   * The view model is built from an existing SetupState and BleSession, so it depends on both. The
   * arguments pass through in declared order.
   */
  public static ComposeViewModel<?, ?> create(SetupState setupState, BleSession bleSession,
      ProvisioningRepository provisioningRepository, AppConfigFetcher appConfigFetcher,
      AnalyticsProvider analyticsProvider, um.c_2 json, AppLogger appLogger) {
    return Preconditions.checkNotNullFromProvides(ProvisioningViewModelFactory.INSTANCE.createSetupStateViewModel(setupState, bleSession, provisioningRepository, appConfigFetcher, analyticsProvider, json, appLogger));
  }
}
