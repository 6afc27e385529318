package app.di6;

import Uf.e_2;

import Uf.h_2;

public final class TimerFactory implements e_2<dm.J_2> {
  public static dm.J_2 create() {
    // Returns dm.J_2 from createCurrencyFormatter and takes no inputs.
    return h_2.d(ServicesModule.INSTANCE.createCurrencyFormatter());
  }
}
