/*
 * Supplies the ZenvoLorViewModel.ViewModelFactory built by
 * FeatureProviders.INSTANCE.createZenvoLorFactory from an events use case, an event repository, a
 * KrakenSelectionRepository, a flag manager, a clock, analytics and a logger. Seven providers are
 * stored at construction. get() resolves them all before delegating to the static provide, which
 * null-checks the module's result.
 */
package app.di4;

import app.analytics4.AnalyticsProvider;
import app.kraken.selection.KrakenSelectionRepository;
import kotlin.time.Clock;
import app.logging.AppLogger;
import flags.FeatureFlagManager2;
import renvalix.RenvaLixEventsUseCase;
import renvalix.ZenvoLorViewModel;
import repository.ZenvoLorEventRepository;

/**
 * Seven dependencies go straight to createZenvoLorFactory in declared order, and the clock
 * and flag manager are injected rather than created here.
 */
public final class ProviderBinding15 implements dagger.internal.Factory<ZenvoLorViewModel.ViewModelFactory> {
  /**
   * Can be called directly with ready instances. It adds nothing but the null check on the
   * module's return value, so null arguments pass straight through to createZenvoLorFactory.
   */
  public static ZenvoLorViewModel.ViewModelFactory provide(
      RenvaLixEventsUseCase renvaLixEventsUseCase,
      ZenvoLorEventRepository zenvoLorEventRepository,
      KrakenSelectionRepository backendSelectionRepository,
      FeatureFlagManager2 featureFlagManager, Clock clock, AnalyticsProvider analyticsProvider,
      AppLogger appLogger) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(FeatureProviders.INSTANCE.createZenvoLorFactory(renvaLixEventsUseCase, zenvoLorEventRepository, backendSelectionRepository, featureFlagManager, clock, analyticsProvider, appLogger));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<RenvaLixEventsUseCase> renvaLixEventsUseCase;
  private final dagger.internal.Provider<ZenvoLorEventRepository> zenvoLorEventRepository;
  private final dagger.internal.Provider<KrakenSelectionRepository> backendSelectionRepository;
  private final dagger.internal.Provider<FeatureFlagManager2> featureFlagManager;
  private final dagger.internal.Provider<Clock> clock;
  private final dagger.internal.Provider<AnalyticsProvider> analyticsProvider;
  private final dagger.internal.Provider<AppLogger> appLogger;

  /**
   * Every parameter has a distinct provider type, so passing providers in the wrong order fails to
   * compile rather than mixing up dependencies.
   */
  public ProviderBinding15(dagger.internal.Provider<RenvaLixEventsUseCase> renvaLixEventsUseCase, dagger.internal.Provider<ZenvoLorEventRepository> zenvoLorEventRepository, dagger.internal.Provider<KrakenSelectionRepository> backendSelectionRepository, dagger.internal.Provider<FeatureFlagManager2> featureFlagManager, dagger.internal.Provider<Clock> clock, dagger.internal.Provider<AnalyticsProvider> analyticsProvider, dagger.internal.Provider<AppLogger> appLogger) {
    this.renvaLixEventsUseCase = renvaLixEventsUseCase;
    this.zenvoLorEventRepository = zenvoLorEventRepository;
    this.backendSelectionRepository = backendSelectionRepository;
    this.featureFlagManager = featureFlagManager;
    this.clock = clock;
    this.analyticsProvider = analyticsProvider;
    this.appLogger = appLogger;
  }

  @Override
  public ZenvoLorViewModel.ViewModelFactory get() {
    // Each call asks all seven providers again, left to right in parameter order. The factory
    // receives whatever instances they return at that moment, including the Clock.
    return provide(renvaLixEventsUseCase.get(), zenvoLorEventRepository.get(), backendSelectionRepository.get(), featureFlagManager.get(), clock.get(), analyticsProvider.get(), appLogger.get());
  }
}
