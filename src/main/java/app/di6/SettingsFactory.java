package app.di6;

import preferences.Settings;
import session.SessionState;

import Uf.e_2;

import Uf.h_2;

public final class SettingsFactory implements e_2<SessionState> {
  public static SessionState create(Settings settings) {
    // SessionState is built from Settings by the UserSettingsModule.
    return h_2.d(BillingModule.UserSettingsModule.INSTANCE.createUserSettings(settings));
  }
}
