/*
 * Dagger factory converting a schedule.PreferencesScheduleMapper, the type PlatformFactory yields,
 * into an app.devicesettings.PreferenceScheduleMapper via provideSchedulePreferenceModelFactory.
 * The two type names differ by a single letter and by package, so check the imports when editing;
 * get() resolves the input on every call.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.devicesettings.PreferenceScheduleMapper;
import schedule.PreferencesScheduleMapper;

public final class InterpreterFactory implements Factory<PreferenceScheduleMapper> {
  public static PreferenceScheduleMapper create(PreferencesScheduleMapper delegate) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSchedulePreferenceModelFactory(delegate));
  }

  private final Provider<PreferencesScheduleMapper> delegateProvider;

  public InterpreterFactory(Provider<PreferencesScheduleMapper> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public PreferenceScheduleMapper get() {
    return create(delegateProvider.get());
  }
}
