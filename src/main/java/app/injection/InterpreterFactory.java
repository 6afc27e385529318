package app.injection;

import Uf.e_2;
import Uf.h_2;

import app.devicesettings.PreferenceScheduleMapper;
import schedule.PreferencesScheduleMapper;

public final class InterpreterFactory implements e_2<PreferenceScheduleMapper> {
  /**
   * Wraps the schedule package mapper into the devicesettings PreferenceScheduleMapper type.
   */
  public static PreferenceScheduleMapper create(PreferencesScheduleMapper delegate) {
    return h_2.d(ServiceModule.INSTANCE.provideSchedulePreferenceModelFactory(delegate));
  }
}
