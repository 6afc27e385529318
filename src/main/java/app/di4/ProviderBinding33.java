package app.di4;

import app.backend.selection.BackendSelectionRepository;
import app.logging.AppLogger;
import app.mvi.ComposeViewModelFactory;
import app.property5.PropertyMetersRepository;
import flags.FeatureFlagManager2;
import repository.LedgerRepository;
import fendadex.repository.FendaDexRepository;

/**
 * Six dependencies are forwarded in declared order, and the repository parameter is the
 * FendaDexRepository type that ProviderBinding29 yields. Any addition must change both
 * signatures.
 */
public final class ProviderBinding33 implements dagger.internal.Factory<ComposeViewModelFactory<?, ?>> {
  public static ComposeViewModelFactory<?, ?> provide(AppLogger appLogger,
      FendaDexRepository repository, BackendSelectionRepository backendSelectionRepository,
      LedgerRepository ledgerRepository, PropertyMetersRepository propertyMetersRepository,
      FeatureFlagManager2 featureFlagManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(FeatureProviders.INSTANCE.createFendaDexFactory(appLogger, repository, backendSelectionRepository, ledgerRepository, propertyMetersRepository, featureFlagManager));
  }
}
