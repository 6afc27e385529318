package app.di4;

import app.backend.selection.BackendSelectionRepository;
import app.logging.AppLogger;
import app.mvi.ComposeViewModelFactory;
import fendadex.FendaDexStatusUseCase;

public final class ProviderBinding37 implements Uf.e_2<ComposeViewModelFactory<?, ?>> {
  public static ComposeViewModelFactory<?, ?> provide(BackendSelectionRepository backendSelectionRepository,
      AppLogger appLogger, FendaDexStatusUseCase fendaDexStatusUseCase) {
    // Takes the status use case type that ProviderBinding10 yields, and backend selection, logger
    // and use case pass in that order.
    return Uf.h_2.d(FeatureProviders.instance.createFendaDexStatusFactory(backendSelectionRepository, appLogger, fendaDexStatusUseCase));
  }
}
