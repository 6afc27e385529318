package app.di.dependencies;

import app.analytics4.AnalyticsProvider;
import app.ble.BleSession;
import app.logging.AppLogger;
import app.mvi.ComposeViewModel;
import appconfig.AppConfigFetcher;
import heatpump.onboarding.ProvisioningRepository;
import heatpump.onboarding.SetupState;

import Uf.e_2;

import Uf.h_2;

public final class ServiceProviderFactory implements e_2<ComposeViewModel<?, ?>> {
  /**
   * The view model is built from an existing SetupState and BleSession, so it depends on both. The
   * arguments pass through in declared order.
   */
  public static ComposeViewModel<?, ?> create(SetupState setupState, BleSession bleSession,
      ProvisioningRepository provisioningRepository, AppConfigFetcher appConfigFetcher,
      AnalyticsProvider analyticsProvider, um.c_2 json, AppLogger appLogger) {
    return h_2.d(ProvisioningViewModelFactory.INSTANCE.createSetupStateViewModel(setupState, bleSession, provisioningRepository, appConfigFetcher, analyticsProvider, json, appLogger));
  }
}
