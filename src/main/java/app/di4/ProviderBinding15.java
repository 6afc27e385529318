package app.di4;

import app.analytics4.AnalyticsProvider;
import app.backend.selection.BackendSelectionRepository;
import kotlin.time.Clock;
import app.logging.AppLogger;
import flags.FeatureFlagManager2;
import renvalix.RenvaLixEventsUseCase;
import renvalix.ZenvoLorViewModel;
import renvalix.repository.ZenvoLorEventRepository;

/**
 * Seven dependencies go straight to createZenvoLorFactory in declared order, and the clock
 * and flag manager are injected rather than created here.
 */
public final class ProviderBinding15 implements dagger.internal.Factory<ZenvoLorViewModel.ViewModelFactory> {
  public static ZenvoLorViewModel.ViewModelFactory provide(
      RenvaLixEventsUseCase renvaLixEventsUseCase,
      ZenvoLorEventRepository zenvoLorEventRepository,
      BackendSelectionRepository backendSelectionRepository,
      FeatureFlagManager2 featureFlagManager, Clock clock, AnalyticsProvider analyticsProvider,
      AppLogger appLogger) {
    // Any new dependency must be added to both lists.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FeatureProviders.INSTANCE.createZenvoLorFactory(renvaLixEventsUseCase, zenvoLorEventRepository, backendSelectionRepository, featureFlagManager, clock, analyticsProvider, appLogger));
  }
}
