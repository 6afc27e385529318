package app.di6;

import settings.SelectedPropertyStore;
import preferences.Settings;

import Uf.e_2;

import Uf.h_2;

public final class EncryptorFactory implements e_2<SelectedPropertyStore> {
  public static SelectedPropertyStore create(Settings settings) {
    // Despite the class name, this returns the SelectedPropertyStore built from Settings.
    return h_2.d(AppModule.INSTANCE.createSettingsStore(settings));
  }
}
