package app.di6;

import account.AccountRepository;
import appconfig.AppConfigFetcher;
import support.SupportLinkProvider;

import Uf.e_2;

import Uf.h_2;

public final class SyncManagerFactory implements e_2<SupportLinkProvider> {
  public static SupportLinkProvider create(AccountRepository accountRepository,
      AppConfigFetcher appConfigFetcher) {
    // Despite the class name, this returns a SupportLinkProvider built from the account repository
    // and app config.
    return h_2.d(UseCaseModule.INSTANCE.createSupportLinkProvider(accountRepository, appConfigFetcher));
  }
}
