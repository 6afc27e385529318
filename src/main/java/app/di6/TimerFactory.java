/*
 * Supplies a kotlinx.datetime.TimeZone from ServicesModule.INSTANCE.createCurrencyFormatter, a
 * module method with no inputs. Each get() calls it again and rejects a null result.
 */
package app.di6;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class TimerFactory implements Factory<kotlinx.datetime.TimeZone> {
  public static kotlinx.datetime.TimeZone create() {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.createCurrencyFormatter());
  }

  public TimerFactory() {
  }

  @Override
  public kotlinx.datetime.TimeZone get() {
    return create();
  }
}
