/*
 * Supplies a ComposeViewModel from ViewModelFactoryModule.INSTANCE.provideFaqsFactory, given a
 * user repository, a property info source, a flag manager, backend status, analytics and a logger,
 * in that order. The six arguments pass through unchanged, and only the returned value is
 * null-checked.
 */
package app.di4;

import app.analytics4.AnalyticsProvider;
import app.backend.status.BackendStatus;
import app.logging.AppLogger;
import app.mvi.ComposeViewModel;
import app.propertyinfo.PropertyInfoSource;
import flags.FeatureFlagManager2;
import user.UserRepository;

public final class ProviderBinding54 implements dagger.internal.Factory<ComposeViewModel<?, ?>> {
  public static ComposeViewModel<?, ?> provide(UserRepository userRepository,
      PropertyInfoSource propertyInfoSource, FeatureFlagManager2 featureFlagManager,
      BackendStatus backendStatus, AnalyticsProvider analyticsProvider, AppLogger appLogger) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelFactoryModule.INSTANCE.provideFaqsFactory(userRepository, propertyInfoSource, featureFlagManager, backendStatus, analyticsProvider, appLogger));
  }
}
