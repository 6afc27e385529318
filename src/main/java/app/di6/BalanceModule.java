package app.di6;

import account.AccountRepository;
import app.analytics4.AnalyticsProvider;
import app.logging.AppLogger;
import app.mvi.ComposeViewModel;
import app.property4.PropertyRepository;
import readings.ReadingsLoader;
import readings.ReadingsMapper;

import Uf.e_2;

import Uf.h_2;

public final class BalanceModule implements e_2<ComposeViewModel<?, ?>> {
  public static ComposeViewModel<?, ?> create(AccountRepository accountRepository,
      PropertyRepository propertyRepository, ReadingsLoader readingsLoader,
      ReadingsMapper readingsMapper, AnalyticsProvider analyticsProvider, AppLogger appLogger) {
    // Returns the readings view model, typed as ComposeViewModel<?, ?>. It needs accounts,
    // properties, a readings loader and mapper, analytics and logging, in that order.
    return h_2.d(ReadingsModule.INSTANCE.provideReadingsViewModel(accountRepository, propertyRepository, readingsLoader, readingsMapper, analyticsProvider, appLogger));
  }
}
