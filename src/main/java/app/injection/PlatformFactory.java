/*
 * Dagger factory that turns a kotlin.time.Clock into a schedule.PreferencesScheduleMapper via
 * provideTimeSource; InterpreterFactory takes the result. get() reads the clock provider on each
 * call and null-checks the module's output.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import schedule.PreferencesScheduleMapper;
import kotlin.time.Clock;

public final class PlatformFactory implements Factory<PreferencesScheduleMapper> {
  public static PreferencesScheduleMapper create(Clock clock) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideTimeSource(clock));
  }

  private final Provider<Clock> clockProvider;

  public PlatformFactory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public PreferencesScheduleMapper get() {
    return create(clockProvider.get());
  }
}
