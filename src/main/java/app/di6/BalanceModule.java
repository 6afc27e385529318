/*
 * Builds the readings view model through ReadingsModule.INSTANCE.provideReadingsViewModel. Its
 * inputs are the account and property repositories, a readings loader and mapper, analytics and
 * the logger. The result is returned as ComposeViewModel<?, ?>.
 */
package app.di6;

import account.AccountRepository;
import app.analytics4.AnalyticsProvider;
import app.logging.AppLogger;
import app.mvi.ComposeViewModel;
import app.property4.PropertyRepository;
import readings.ReadingsLoader;
import readings.ReadingsMapper;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class BalanceModule implements Factory<ComposeViewModel<?, ?>> {
  /**
   * Callers supply all six dependencies directly, and a null result throws NullPointerException.
   */
  public static ComposeViewModel<?, ?> create(AccountRepository accountRepository,
      PropertyRepository propertyRepository, ReadingsLoader readingsLoader,
      ReadingsMapper readingsMapper, AnalyticsProvider analyticsProvider, AppLogger appLogger) {
    return Preconditions.checkNotNullFromProvides(ReadingsModule.INSTANCE.provideReadingsViewModel(accountRepository, propertyRepository, readingsLoader, readingsMapper, analyticsProvider, appLogger));
  }
}
