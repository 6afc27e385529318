package app.di4;

import account.AccountRepository;
import app.analytics4.AnalyticsProvider;
import app.logging.AppLogger;
import app.mvi.ComposeViewModel;

public final class ProviderBinding23 implements Uf.e_2<ComposeViewModel<?, ?>> {
  public static ComposeViewModel<?, ?> provide(AccountRepository accountRepository,
      AnalyticsProvider analyticsProvider, AppLogger appLogger) {
    // Wildcard type arguments hide the concrete view model type, so callers need a cast to use it.
    return Uf.h_2.d(FeatureProviders.instance.createBasicAccountFactory(accountRepository, analyticsProvider, appLogger));
  }
}
