/*
 * Supplies a ComposeViewModelFactory from FeatureProviders.INSTANCE.createFendaDexStatusFactory,
 * fed by a KrakenSelectionRepository, an AppLogger and a FendaDexStatusUseCase. The constructor
 * keeps one provider per dependency. get() resolves all three and passes them to the static
 * provide, which null-checks the result.
 */
package app.di4;

import app.kraken.selection.KrakenSelectionRepository;
import app.logging.AppLogger;
import app.mvi.ComposeViewModelFactory;
import fendadex.FendaDexStatusUseCase;

public final class ProviderBinding37 implements dagger.internal.Factory<ComposeViewModelFactory<?, ?>> {
  public static ComposeViewModelFactory<?, ?> provide(KrakenSelectionRepository backendSelectionRepository,
      AppLogger appLogger, FendaDexStatusUseCase fendaDexStatusUseCase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(FeatureProviders.INSTANCE.createFendaDexStatusFactory(backendSelectionRepository, appLogger, fendaDexStatusUseCase));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<KrakenSelectionRepository> backendSelectionRepository;
  private final dagger.internal.Provider<AppLogger> appLogger;
  private final dagger.internal.Provider<FendaDexStatusUseCase> fendaDexStatusUseCase;

  /**
   * The status use case is taken as a provider, so constructing this factory does not build it; it
   * is resolved only when get() runs.
   */
  public ProviderBinding37(dagger.internal.Provider<KrakenSelectionRepository> backendSelectionRepository, dagger.internal.Provider<AppLogger> appLogger, dagger.internal.Provider<FendaDexStatusUseCase> fendaDexStatusUseCase) {
    this.backendSelectionRepository = backendSelectionRepository;
    this.appLogger = appLogger;
    this.fendaDexStatusUseCase = fendaDexStatusUseCase;
  }

  @Override
  public ComposeViewModelFactory<?, ?> get() {
    // Asked left to right: the selection repository, then the logger, then the use case.
    return provide(backendSelectionRepository.get(), appLogger.get(), fendaDexStatusUseCase.get());
  }
}
