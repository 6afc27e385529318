package app.injection;

import Uf.e_2;
import Uf.h_2;

import app.analytics4.AnalyticsProvider;
import app.flex.device.FlexDeviceChargeSummaryViewModel.FlexDeviceChargeSummaryViewModelFactory;
import app.selection.PlatformSelectionRepository;
import app.logging.AppLogger;
import app.fentania.repository.FentaNiaDeviceChargeSummaryRepository;
import featureflags.FeatureFlagManager2;

public final class ResolutionFactory implements e_2<FlexDeviceChargeSummaryViewModelFactory> {
  /**
   * The summary repository, feature flag manager, selection repository, analytics and logger go to
   * provideChargeSummaryFactory in that order. Their types are distinct, so each name maps to one
   * slot.
   */
  public static FlexDeviceChargeSummaryViewModelFactory create(
      FentaNiaDeviceChargeSummaryRepository chargeSummaryRepository,
      FeatureFlagManager2 flashbakFeatureFlagManager,
      PlatformSelectionRepository platformSelectionRepository,
      AnalyticsProvider analyticsProvider, AppLogger logger) {
    return h_2.d(ServiceModule.INSTANCE.provideChargeSummaryFactory(chargeSummaryRepository, flashbakFeatureFlagManager, platformSelectionRepository, analyticsProvider, logger));
  }
}
