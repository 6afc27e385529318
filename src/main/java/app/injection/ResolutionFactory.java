package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.analytics4.AnalyticsProvider;
import app.flex.device.FlexDeviceChargeSummaryViewModel.FlexDeviceChargeSummaryViewModelFactory;
import app.selection.PlatformSelectionRepository;
import app.logging.AppLogger;
import app.fentania.repository.FentaNiaDeviceChargeSummaryRepository;
import flags.FeatureFlagManager2;

public final class ResolutionFactory implements Factory<FlexDeviceChargeSummaryViewModelFactory> {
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
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideChargeSummaryFactory(chargeSummaryRepository, flashbakFeatureFlagManager, platformSelectionRepository, analyticsProvider, logger));
  }
}
