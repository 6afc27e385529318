package app.di6;

import app.logging.AppLogger;
import login.LoginSettings;
import com.russhwolf.settings.Settings;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class UserStoreFactory implements Factory<LoginSettings> {
  public static LoginSettings create(Settings settings, AppLogger appLogger) {
    // LoginSettings comes from createAnalytics, built from Settings and the logger.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createAnalytics(settings, appLogger));
  }
}
