package app.injection;

import Uf.e_2;
import Uf.h_2;

import app.flex.device.FlexDeviceChargeHistoryPromoViewModel.PromoViewModelFactory;
import app.logging.AppLogger;
import app.fentania.repository.SmartControlSessionsRepository;
import app.fentania.repository.SetupRepository;
import featureflags.FeatureFlagManager2;

public final class ScopeBuilderFactory implements e_2<PromoViewModelFactory> {
  /**
   * The onboarding repository is a SetupRepository and the history repository a
   * SmartControlSessionsRepository. All four go to the provider in declared order.
   */
  public static PromoViewModelFactory create(SetupRepository fentaNiaOnboardingRepository,
      SmartControlSessionsRepository chargeHistoryRepository, FeatureFlagManager2 flashbakFeatureFlagManager,
      AppLogger logger) {
    return h_2.d(ServiceModule.INSTANCE.provideChargeHistoryPromoFactory(fentaNiaOnboardingRepository, chargeHistoryRepository, flashbakFeatureFlagManager, logger));
  }
}
