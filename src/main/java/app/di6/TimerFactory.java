package app.di6;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class TimerFactory implements Factory<dm.J_2> {
  public static dm.J_2 create() {
    // Returns dm.J_2 from createCurrencyFormatter and takes no inputs.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.createCurrencyFormatter());
  }

  public TimerFactory() {
  }

  @Override
  public dm.J_2 get() {
    return create();
  }
}
