/*
 * Supplies a ComposeViewModel by passing account, wizard selection, analytics, app config and
 * logger dependencies, in declared order, to
 * ViewModelFactoryModule.INSTANCE.provideContactUsFactory. Arguments are forwarded as given, and
 * only the module's result is null-checked.
 */
package app.di4;

import account.AccountRepository;
import app.analytics4.AnalyticsProvider;
import app.logging.AppLogger;
import app.mvi.ComposeViewModel;
import app.appconfig.AppConfigFetcher;
import app.selection2.WizardSelectionRepository;

public final class ProviderBinding51 implements dagger.internal.Factory<ComposeViewModel<?, ?>> {
  public static ComposeViewModel<?, ?> provide(AccountRepository accountRepository,
      WizardSelectionRepository wizardSelectionRepository, AnalyticsProvider analyticsProvider,
      AppConfigFetcher appConfigFetcher, AppLogger appLogger) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelFactoryModule.INSTANCE.provideContactUsFactory(accountRepository, wizardSelectionRepository, analyticsProvider, appConfigFetcher, appLogger));
  }
}
