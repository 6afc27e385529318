package app.injection;

import Uf.e_2;
import Uf.h_2;

import schedule.PreferencesScheduleMapper;
import Ol.a_2;

public final class PlatformFactory implements e_2<PreferencesScheduleMapper> {
  /**
   * Result of provideTimeSource is returned typed as PreferencesScheduleMapper.
   */
  public static PreferencesScheduleMapper create(a_2 clock) {
    return h_2.d(ServiceModule.INSTANCE.provideTimeSource(clock));
  }
}
