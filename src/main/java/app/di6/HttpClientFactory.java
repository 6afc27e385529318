/*
 * Builds the SwitchAccountUseCase through BillingModule.INSTANCE.createSwitchAccountUseCase from
 * four inputs: the account repository, the account list repository, the property repository and
 * the ScreenProvider. get() resolves them in that order, so a failure in an earlier provider skips
 * the later ones. AuthenticatorFactory and MessageFactory build the first and third of these
 * types.
 */
package app.di6;

import account.AccountRepository;
import account.contextswitch.SwitchAccountUseCase;
import accounts.AccountListRepository;
import app.property4.PropertyRepository;
import navigation3.ScreenProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class HttpClientFactory implements Factory<SwitchAccountUseCase> {
  /**
   * All four parameter types differ, so a misordered call does not compile. A null return throws
   * NullPointerException rather than reaching a caller.
   */
  public static SwitchAccountUseCase create(AccountRepository accountRepository,
      AccountListRepository accountListRepository, PropertyRepository propertyRepository,
      ScreenProvider screenProvider) {
    return Preconditions.checkNotNullFromProvides(BillingModule.INSTANCE.createSwitchAccountUseCase(accountRepository, accountListRepository, propertyRepository, screenProvider));
  }

  private final Provider<AccountRepository> accountRepositoryProvider;
  private final Provider<AccountListRepository> accountListRepositoryProvider;
  private final Provider<PropertyRepository> propertyRepositoryProvider;
  private final Provider<ScreenProvider> screenProviderProvider;

  public HttpClientFactory(Provider<AccountRepository> accountRepositoryProvider, Provider<AccountListRepository> accountListRepositoryProvider, Provider<PropertyRepository> propertyRepositoryProvider, Provider<ScreenProvider> screenProviderProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.accountListRepositoryProvider = accountListRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.screenProviderProvider = screenProviderProvider;
  }

  @Override
  public SwitchAccountUseCase get() {
    return create(accountRepositoryProvider.get(), accountListRepositoryProvider.get(), propertyRepositoryProvider.get(), screenProviderProvider.get());
  }
}
