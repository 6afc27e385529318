package app.di4;

import app.settings.Settings;
import app.smartcontrol.FirstTimeStateHolder;

public final class ProviderBinding36 implements Uf.e_2<FirstTimeStateHolder> {
  public static FirstTimeStateHolder provide(Settings settings) {
    // The settings repository built from Settings is returned as FirstTimeStateHolder.
    return Uf.h_2.d(SettingsModule.instance.provideSettingsRepository(settings));
  }
}
