package app.di4;

import account.AccountRepository;
import app.analytics4.AnalyticsProvider;
import app.logging.AppLogger;
import app.mvi.ComposeViewModel;

public final class ProviderBinding23 implements dagger.internal.Factory<ComposeViewModel<?, ?>> {
  public static ComposeViewModel<?, ?> provide(AccountRepository accountRepository,
      AnalyticsProvider analyticsProvider, AppLogger appLogger) {
    // Wildcard type arguments hide the concrete view model type, so callers need a cast to use it.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FeatureProviders.INSTANCE.createBasicAccountFactory(accountRepository, analyticsProvider, appLogger));
  }
}
