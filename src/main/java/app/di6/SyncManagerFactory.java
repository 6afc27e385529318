package app.di6;

import account.AccountRepository;
import appconfig.AppConfigFetcher;
import support.SupportLinkProvider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class SyncManagerFactory implements Factory<SupportLinkProvider> {
  public static SupportLinkProvider create(AccountRepository accountRepository,
      AppConfigFetcher appConfigFetcher) {
    // Despite the class name, this returns a SupportLinkProvider built from the account repository
    // and app config.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.createSupportLinkProvider(accountRepository, appConfigFetcher));
  }
}
