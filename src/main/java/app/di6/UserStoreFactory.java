package app.di6;

import app.logging.AppLogger;
import login.LoginSettings;
import preferences.Settings;

import Uf.e_2;

import Uf.h_2;

public final class UserStoreFactory implements e_2<LoginSettings> {
  public static LoginSettings create(Settings settings, AppLogger appLogger) {
    // LoginSettings comes from createAnalytics, built from Settings and the logger.
    return h_2.d(AppModule.INSTANCE.createAnalytics(settings, appLogger));
  }
}
