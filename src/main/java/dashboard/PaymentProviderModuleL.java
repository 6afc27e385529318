package dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import account.AccountRepository;
import app.analytics4.AnalyticsProvider;
import nn.AuthenticationRepository;
import ui.content.ScreenContentFactory;
import repository.LedgerRepository;
import app.mvi.ComposeViewModel;
import app.property4.PropertyRepository;
import dashboard.usecase.AccountItemsSource;
import user.UserRepository;

import java.util.Optional;
import java.util.Set;

/**
 * Returns ComposeViewModel<?, ?>, so callers cannot rely on either type argument.
 */
public final class PaymentProviderModuleL implements Factory<ComposeViewModel<?, ?>> {
  /**
   * screenContentFactories has the element type returned by provideM, provideO, provideR, provideV
   * and provideX; accountItemsSource may be empty.
   */
  public static ComposeViewModel<?, ?> provideL(AccountRepository accountRepository,
      PropertyRepository propertyRepository, LedgerRepository ledgerRepository,
      AnalyticsProvider analyticsProvider, UserRepository userRepository,
      Optional<AccountItemsSource> accountItemsSource,
      Set<ScreenContentFactory> screenContentFactories,
      AuthenticationRepository authenticationRepository) {
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.provideDashboardViewModel(accountRepository, propertyRepository, ledgerRepository, analyticsProvider, userRepository, accountItemsSource, screenContentFactories, authenticationRepository));
  }
}
