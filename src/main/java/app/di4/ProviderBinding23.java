/*
 * Supplies a ComposeViewModel built by FeatureProviders.INSTANCE.createBasicAccountFactory from an
 * AccountRepository, an AnalyticsProvider and an AppLogger. get() resolves the three stored
 * providers and delegates to the static provide, which rejects a null result.
 */
package app.di4;

import account.AccountRepository;
import app.analytics4.AnalyticsProvider;
import app.logging.AppLogger;
import app.mvi.ComposeViewModel;

public final class ProviderBinding23 implements dagger.internal.Factory<ComposeViewModel<?, ?>> {
  public static ComposeViewModel<?, ?> provide(AccountRepository accountRepository,
      AnalyticsProvider analyticsProvider, AppLogger appLogger) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(FeatureProviders.INSTANCE.createBasicAccountFactory(accountRepository, analyticsProvider, appLogger));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<AccountRepository> accountRepository;
  private final dagger.internal.Provider<AnalyticsProvider> analyticsProvider;
  private final dagger.internal.Provider<AppLogger> appLogger;

  /**
   * Providers are held unresolved, and building happens only in get(). A null provider fails there
   * with NullPointerException.
   */
  public ProviderBinding23(dagger.internal.Provider<AccountRepository> accountRepository, dagger.internal.Provider<AnalyticsProvider> analyticsProvider, dagger.internal.Provider<AppLogger> appLogger) {
    this.accountRepository = accountRepository;
    this.analyticsProvider = analyticsProvider;
    this.appLogger = appLogger;
  }

  @Override
  public ComposeViewModel<?, ?> get() {
    // Resolved left to right: the account repository, then analytics, then the logger.
    return provide(accountRepository.get(), analyticsProvider.get(), appLogger.get());
  }
}
