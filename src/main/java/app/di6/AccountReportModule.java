/*
 * Holds only a static helper that builds the AccountSummaryProvider. There are no Provider fields
 * and no get() here, so callers must resolve the six dependencies themselves.
 */
package app.di6;

import account.AccountRepository;
import accounts.AccountListRepository;
import accountsummary.AccountSummaryProvider;
import app.logging.AppLogger;
import app.property4.PropertyRepository;
import flags.FeatureFlagManager2;
import navigation3.ScreenProvider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class AccountReportModule {
  /**
   * Calls provideAccountSummaryProvider on the module instance passed in, not on a static
   * INSTANCE. A null module therefore throws NullPointerException before any dependency is used.
   */
  public static AccountSummaryProvider create(AccountSummaryModule module,
      ScreenProvider screenProvider, AccountRepository accountRepository,
      AccountListRepository accountListRepository, PropertyRepository propertyRepository,
      FeatureFlagManager2 featureFlagManager, AppLogger appLogger) {
    return Preconditions.checkNotNullFromProvides(module.provideAccountSummaryProvider(screenProvider, accountRepository, accountListRepository, propertyRepository, featureFlagManager, appLogger));
  }
}
