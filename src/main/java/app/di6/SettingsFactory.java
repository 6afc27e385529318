package app.di6;

import com.russhwolf.settings.Settings;
import session.SessionState;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory<SessionState> {
  public static SessionState create(Settings settings) {
    // SessionState is built from Settings by the UserSettingsModule.
    return Preconditions.checkNotNullFromProvides(BillingModule.UserSettingsModule.INSTANCE.createUserSettings(settings));
  }
}
