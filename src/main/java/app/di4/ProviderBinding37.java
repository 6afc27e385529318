package app.di4;

import app.backend.selection.BackendSelectionRepository;
import app.logging.AppLogger;
import app.mvi.ComposeViewModelFactory;
import fendadex.FendaDexStatusUseCase;

public final class ProviderBinding37 implements dagger.internal.Factory<ComposeViewModelFactory<?, ?>> {
  public static ComposeViewModelFactory<?, ?> provide(BackendSelectionRepository backendSelectionRepository,
      AppLogger appLogger, FendaDexStatusUseCase fendaDexStatusUseCase) {
    // Takes the status use case type that ProviderBinding10 yields, and backend selection, logger
    // and use case pass in that order.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FeatureProviders.INSTANCE.createFendaDexStatusFactory(backendSelectionRepository, appLogger, fendaDexStatusUseCase));
  }
}
