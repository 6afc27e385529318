package app.di4;

import mobile.kraken.payment.ChangeDayOfMonthViewModel;

public final class ProviderBinding40 implements Uf.e_2<ChangeDayOfMonthViewModel.Factory> {
  /**
   * Takes no inputs, and its Factory type is what ProviderBinding71 takes.
   */
  public static ChangeDayOfMonthViewModel.Factory provide() {
    return Uf.h_2.d(ViewModelFactoryModule.instance.provideChangeDayOfMonthViewModelFactory());
  }
}
