package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.analytics4.AnalyticsProvider;
import app.logging.AppLogger;
import app.selection.PlatformSelectionRepository;
import app.mvi.ComposeViewModelFactory;
import app.fentania.repository.SmartControlSessionsRepository;
import fentania.FentaNiaControllableUseCase;

public final class ContextProviderFactory implements Factory<ComposeViewModelFactory<?, ?>> {
  /**
   * The five dependencies go to provideChargeHistoryViewModelFactory in declared order. The
   * controllable use case is the one ReflectionFactory builds from the account, property and
   * devices repositories.
   */
  public static ComposeViewModelFactory<?, ?> create(
      SmartControlSessionsRepository chargeHistoryRepository,
      PlatformSelectionRepository platformSelectionRepository,
      FentaNiaControllableUseCase fentaNiaControllableUseCase, AnalyticsProvider analyticsProvider,
      AppLogger logger) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideChargeHistoryViewModelFactory(chargeHistoryRepository, platformSelectionRepository, fentaNiaControllableUseCase, analyticsProvider, logger));
  }
}
