/*
 * Supplies a ComposeViewModel on demand as a Dagger Factory by forwarding eight injected values to
 * DashboardModule.INSTANCE.provideDashboardViewModel. Among them is an Optional AccountItemsSource
 * and a set of ScreenContentFactory objects, the type that PaymentProviderModuleM, O, R, V and X
 * each produce. The constructor stores the eight providers, and get() reads them in order and
 * calls provideL. The result is null-checked.
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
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
 * The wildcard type arguments leave the view model's type parameters unknown to callers, so using
 * typed members needs a cast.
 */
public final class PaymentProviderModuleL implements Factory<ComposeViewModel<?, ?>> {
  /**
   * Forwards all eight arguments in this order to the module; if the module returns null,
   * checkNotNullFromProvides throws NullPointerException instead of returning it.
   */
  public static ComposeViewModel<?, ?> provideL(AccountRepository accountRepository,
      PropertyRepository propertyRepository, LedgerRepository ledgerRepository,
      AnalyticsProvider analyticsProvider, UserRepository userRepository,
      Optional<AccountItemsSource> accountItemsSource,
      Set<ScreenContentFactory> screenContentFactories,
      AuthenticationRepository authenticationRepository) {
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.provideDashboardViewModel(accountRepository, propertyRepository, ledgerRepository, analyticsProvider, userRepository, accountItemsSource, screenContentFactories, authenticationRepository));
  }

  private final Provider<AccountRepository> accountRepositoryProvider;
  private final Provider<PropertyRepository> propertyRepositoryProvider;
  private final Provider<LedgerRepository> ledgerRepositoryProvider;
  private final Provider<AnalyticsProvider> analyticsProviderProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  /**
   * Can hold an empty Optional; it is passed on without being opened, so the absent case is left
   * to the module method.
   */
  private final Provider<Optional<AccountItemsSource>> accountItemsSourceProvider;
  /**
   * The set is forwarded as a whole, so its size and iteration order are whatever the provider
   * supplies.
   */
  private final Provider<Set<ScreenContentFactory>> screenContentFactoriesProvider;
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public PaymentProviderModuleL(Provider<AccountRepository> accountRepositoryProvider, Provider<PropertyRepository> propertyRepositoryProvider, Provider<LedgerRepository> ledgerRepositoryProvider, Provider<AnalyticsProvider> analyticsProviderProvider, Provider<UserRepository> userRepositoryProvider, Provider<Optional<AccountItemsSource>> accountItemsSourceProvider, Provider<Set<ScreenContentFactory>> screenContentFactoriesProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.ledgerRepositoryProvider = ledgerRepositoryProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.accountItemsSourceProvider = accountItemsSourceProvider;
    this.screenContentFactoriesProvider = screenContentFactoriesProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public ComposeViewModel<?, ?> get() {
    // Eight provider reads happen left to right before provideL runs; an exception from any of
    // them means no view model is built on that call.
    return provideL(accountRepositoryProvider.get(), propertyRepositoryProvider.get(), ledgerRepositoryProvider.get(), analyticsProviderProvider.get(), userRepositoryProvider.get(), accountItemsSourceProvider.get(), screenContentFactoriesProvider.get(), authenticationRepositoryProvider.get());
  }
}
