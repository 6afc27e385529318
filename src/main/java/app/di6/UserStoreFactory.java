/*
 * Builds LoginSettings from the ObservableSettings store and the logger through
 * AppModule.INSTANCE.createAnalytics. LnRepositoryFactory and ResultHandlerFactory take this type.
 * get() resolves settings before the logger on each call, and create rejects a null result with
 * NullPointerException.
 */
package app.di6;

import app.logging.AppLogger;
import login.LoginSettings;
import com.russhwolf.settings.ObservableSettings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class UserStoreFactory implements Factory<LoginSettings> {
  public static LoginSettings create(ObservableSettings settings, AppLogger appLogger) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createAnalytics(settings, appLogger));
  }

  private final Provider<ObservableSettings> settingsProvider;
  private final Provider<AppLogger> appLoggerProvider;

  public UserStoreFactory(Provider<ObservableSettings> settingsProvider, Provider<AppLogger> appLoggerProvider) {
    this.settingsProvider = settingsProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public LoginSettings get() {
    return create(settingsProvider.get(), appLoggerProvider.get());
  }
}
