package app.di6;

import account.AccountRepository;
import app.kraken.account.AccountService;
import app.logging2.MonitoringLogger;
import com.russhwolf.settings.Settings;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class AuthenticatorFactory implements Factory<AccountRepository> {
  public static AccountRepository create(AccountService accountService,
      MonitoringLogger monitoringLogger, Settings settings) {
    // AccountRepository is built from AccountService, MonitoringLogger and Settings by
    // BillingModule.createAccountRepository.
    return Preconditions.checkNotNullFromProvides(BillingModule.INSTANCE.createAccountRepository(accountService, monitoringLogger, settings));
  }
}
