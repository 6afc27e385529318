/*
 * Supplies FirstTimeStateHolder by passing Settings to
 * SettingsModule.INSTANCE.provideSettingsRepository. The constructor keeps a Settings provider,
 * and get() resolves it before calling the static provide.
 */
package app.di4;

import com.russhwolf.settings.Settings;
import app.smartcontrol.FirstTimeStateHolder;

public final class ProviderBinding36 implements dagger.internal.Factory<FirstTimeStateHolder> {
  public static FirstTimeStateHolder provide(Settings settings) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.provideSettingsRepository(settings));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<Settings> settings;

  public ProviderBinding36(dagger.internal.Provider<Settings> settings) {
    this.settings = settings;
  }

  @Override
  public FirstTimeStateHolder get() {
    // Settings are fetched from the provider on every call.
    return provide(settings.get());
  }
}
