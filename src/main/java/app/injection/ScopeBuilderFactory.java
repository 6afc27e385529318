/*
 * Dagger factory for the PromoViewModelFactory CompositeFactory takes.
 * provideChargeHistoryPromoFactory on ServiceModule.INSTANCE receives the SetupRepository that
 * ResourceFactory yields, the SmartControlSessionsRepository that ClassifierFactory yields, a
 * FeatureFlagManager2 and an AppLogger, in that order; get() resolves all four on each call.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.flex.device.FlexDeviceChargeHistoryPromoViewModel.PromoViewModelFactory;
import app.logging.AppLogger;
import app.fentania.repository.SmartControlSessionsRepository;
import app.fentania.repository.SetupRepository;
import flags.FeatureFlagManager2;

public final class ScopeBuilderFactory implements Factory<PromoViewModelFactory> {
  /**
   * The parameter named fentaNiaOnboardingRepository is typed SetupRepository, not the
   * FentaNiaOnboardingRepository that TypeParameterFactory yields; the type decides what is
   * injected.
   */
  public static PromoViewModelFactory create(SetupRepository fentaNiaOnboardingRepository,
      SmartControlSessionsRepository chargeHistoryRepository, FeatureFlagManager2 flashbakFeatureFlagManager,
      AppLogger logger) {
    // Null from the module method throws NullPointerException; a non-null result is returned as
    // is.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideChargeHistoryPromoFactory(fentaNiaOnboardingRepository, chargeHistoryRepository, flashbakFeatureFlagManager, logger));
  }

  private final Provider<SetupRepository> fentaNiaOnboardingRepositoryProvider;
  private final Provider<SmartControlSessionsRepository> chargeHistoryRepositoryProvider;
  private final Provider<FeatureFlagManager2> flashbakFeatureFlagManagerProvider;
  private final Provider<AppLogger> loggerProvider;

  public ScopeBuilderFactory(Provider<SetupRepository> fentaNiaOnboardingRepositoryProvider, Provider<SmartControlSessionsRepository> chargeHistoryRepositoryProvider, Provider<FeatureFlagManager2> flashbakFeatureFlagManagerProvider, Provider<AppLogger> loggerProvider) {
    this.fentaNiaOnboardingRepositoryProvider = fentaNiaOnboardingRepositoryProvider;
    this.chargeHistoryRepositoryProvider = chargeHistoryRepositoryProvider;
    this.flashbakFeatureFlagManagerProvider = flashbakFeatureFlagManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PromoViewModelFactory get() {
    // Arguments follow field order left to right; nothing is cached.
    return create(fentaNiaOnboardingRepositoryProvider.get(), chargeHistoryRepositoryProvider.get(), flashbakFeatureFlagManagerProvider.get(), loggerProvider.get());
  }
}
