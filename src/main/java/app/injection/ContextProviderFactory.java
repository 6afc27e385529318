/*
 * Dagger factory for a ComposeViewModelFactory built by provideChargeHistoryViewModelFactory on
 * ServiceModule.INSTANCE. Its five inputs are the SmartControlSessionsRepository that
 * ClassifierFactory yields, a PlatformSelectionRepository, the FentaNiaControllableUseCase that
 * ReflectionFactory yields, an AnalyticsProvider and an AppLogger. get() resolves them in that
 * order on each call and hands them to create(), which null-checks the module's result.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.analytics4.AnalyticsProvider;
import app.logging.AppLogger;
import app.selection.PlatformSelectionRepository;
import app.mvi.ComposeViewModelFactory;
import app.fentania.repository.SmartControlSessionsRepository;
import fentania.FentaNiaControllableUseCase;

/**
 * CompositeFactory, DefaultFactory and ExpressionFactory also yield ComposeViewModelFactory<?, ?>,
 * so the wildcard type alone does not say which view model factory a caller receives.
 */
public final class ContextProviderFactory implements Factory<ComposeViewModelFactory<?, ?>> {
  public static ComposeViewModelFactory<?, ?> create(
      SmartControlSessionsRepository chargeHistoryRepository,
      PlatformSelectionRepository platformSelectionRepository,
      FentaNiaControllableUseCase fentaNiaControllableUseCase, AnalyticsProvider analyticsProvider,
      AppLogger logger) {
    // Arguments go through in create()'s order, analyticsProvider before logger; a null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideChargeHistoryViewModelFactory(chargeHistoryRepository, platformSelectionRepository, fentaNiaControllableUseCase, analyticsProvider, logger));
  }

  private final Provider<SmartControlSessionsRepository> chargeHistoryRepositoryProvider;
  private final Provider<PlatformSelectionRepository> platformSelectionRepositoryProvider;
  private final Provider<FentaNiaControllableUseCase> fentaNiaControllableUseCaseProvider;
  private final Provider<AnalyticsProvider> analyticsProviderProvider;
  private final Provider<AppLogger> loggerProvider;

  public ContextProviderFactory(Provider<SmartControlSessionsRepository> chargeHistoryRepositoryProvider, Provider<PlatformSelectionRepository> platformSelectionRepositoryProvider, Provider<FentaNiaControllableUseCase> fentaNiaControllableUseCaseProvider, Provider<AnalyticsProvider> analyticsProviderProvider, Provider<AppLogger> loggerProvider) {
    this.chargeHistoryRepositoryProvider = chargeHistoryRepositoryProvider;
    this.platformSelectionRepositoryProvider = platformSelectionRepositoryProvider;
    this.fentaNiaControllableUseCaseProvider = fentaNiaControllableUseCaseProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ComposeViewModelFactory<?, ?> get() {
    return create(chargeHistoryRepositoryProvider.get(), platformSelectionRepositoryProvider.get(), fentaNiaControllableUseCaseProvider.get(), analyticsProviderProvider.get(), loggerProvider.get());
  }
}
