package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.flex.device.FlexDeviceChargeHistoryPromoViewModel.PromoViewModelFactory;
import app.logging.AppLogger;
import app.fentania.repository.SmartControlSessionsRepository;
import app.fentania.repository.SetupRepository;
import flags.FeatureFlagManager2;

public final class ScopeBuilderFactory implements Factory<PromoViewModelFactory> {
  /**
   * The onboarding repository is a SetupRepository and the history repository a
   * SmartControlSessionsRepository. All four go to the provider in declared order.
   */
  public static PromoViewModelFactory create(SetupRepository fentaNiaOnboardingRepository,
      SmartControlSessionsRepository chargeHistoryRepository, FeatureFlagManager2 flashbakFeatureFlagManager,
      AppLogger logger) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideChargeHistoryPromoFactory(fentaNiaOnboardingRepository, chargeHistoryRepository, flashbakFeatureFlagManager, logger));
  }
}
