/*
 * Supplies ChangeDayOfMonthViewModel.Factory with no inputs.
 * ViewModelFactoryModule.INSTANCE.provideChangeDayOfMonthViewModelFactory builds it, and a null
 * result throws NullPointerException.
 */
package app.di4;

import mobile.kraken.payment.ChangeDayOfMonthViewModel;

public final class ProviderBinding40 implements dagger.internal.Factory<ChangeDayOfMonthViewModel.Factory> {
  public static ChangeDayOfMonthViewModel.Factory provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelFactoryModule.INSTANCE.provideChangeDayOfMonthViewModelFactory());
  }
}
