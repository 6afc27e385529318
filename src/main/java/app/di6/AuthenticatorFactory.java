package app.di6;

import account.AccountRepository;
import app.kraken.account.AccountService;
import app.logging2.MonitoringLogger;
import preferences.Settings;

import Uf.e_2;

import Uf.h_2;

public final class AuthenticatorFactory implements e_2<AccountRepository> {
  public static AccountRepository create(AccountService accountService,
      MonitoringLogger monitoringLogger, Settings settings) {
    // AccountRepository is built from AccountService, MonitoringLogger and Settings by
    // BillingModule.createAccountRepository.
    return h_2.d(BillingModule.INSTANCE.createAccountRepository(accountService, monitoringLogger, settings));
  }
}
