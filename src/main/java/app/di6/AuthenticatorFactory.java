/*
 * Builds the AccountRepository through
 * BillingModule.INSTANCE.createAccountRepository$kraken_android from the account service, a
 * MonitoringLogger and the ObservableSettings store. get() resolves the three providers in that
 * order, and create turns a null result into a NullPointerException.
 */
package app.di6;

import account.AccountRepository;
import app.kraken.account.AccountService;
import app.logging2.MonitoringLogger;
import com.russhwolf.settings.ObservableSettings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AuthenticatorFactory implements Factory<AccountRepository> {
  /**
   * settings is an ObservableSettings from the com.russhwolf multiplatform-settings library. The
   * same type also feeds EncryptorFactory, MetricsFactory, SettingsFactory, UserStoreFactory and
   * others here. All of them read one store only if one instance is bound.
   */
  public static AccountRepository create(AccountService accountService,
      MonitoringLogger monitoringLogger, ObservableSettings settings) {
    return Preconditions.checkNotNullFromProvides(BillingModule.INSTANCE.createAccountRepository$kraken_android(accountService, monitoringLogger, settings));
  }

  private final Provider<AccountService> accountServiceProvider;
  private final Provider<MonitoringLogger> monitoringLoggerProvider;
  private final Provider<ObservableSettings> settingsProvider;

  public AuthenticatorFactory(Provider<AccountService> accountServiceProvider, Provider<MonitoringLogger> monitoringLoggerProvider, Provider<ObservableSettings> settingsProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.monitoringLoggerProvider = monitoringLoggerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AccountRepository get() {
    return create(accountServiceProvider.get(), monitoringLoggerProvider.get(), settingsProvider.get());
  }
}
