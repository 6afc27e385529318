/*
 * Builds the SupportLinkProvider from the AccountRepository and app config through
 * UseCaseModule.INSTANCE.createSupportLinkProvider. get() resolves the account repository first
 * and then app config. create rejects a null result with NullPointerException.
 */
package app.di6;

import account.AccountRepository;
import appconfig.AppConfigFetcher;
import support.SupportLinkProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class SyncManagerFactory implements Factory<SupportLinkProvider> {
  /**
   * AccountRepository is the type AuthenticatorFactory builds. When that binding is wired,
   * resolving this provider also constructs the account service, monitoring logger and settings
   * inputs.
   */
  public static SupportLinkProvider create(AccountRepository accountRepository,
      AppConfigFetcher appConfigFetcher) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.createSupportLinkProvider(accountRepository, appConfigFetcher));
  }

  private final Provider<AccountRepository> accountRepositoryProvider;
  private final Provider<AppConfigFetcher> appConfigFetcherProvider;

  public SyncManagerFactory(Provider<AccountRepository> accountRepositoryProvider, Provider<AppConfigFetcher> appConfigFetcherProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.appConfigFetcherProvider = appConfigFetcherProvider;
  }

  @Override
  public SupportLinkProvider get() {
    return create(accountRepositoryProvider.get(), appConfigFetcherProvider.get());
  }
}
