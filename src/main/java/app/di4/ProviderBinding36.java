package app.di4;

import com.russhwolf.settings.Settings;
import app.smartcontrol.FirstTimeStateHolder;

public final class ProviderBinding36 implements dagger.internal.Factory<FirstTimeStateHolder> {
  public static FirstTimeStateHolder provide(Settings settings) {
    // The settings repository built from Settings is returned as FirstTimeStateHolder.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.provideSettingsRepository(settings));
  }
}
