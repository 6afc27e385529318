package app.di6;

import settings.SelectedPropertyStore;
import com.russhwolf.settings.Settings;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class EncryptorFactory implements Factory<SelectedPropertyStore> {
  public static SelectedPropertyStore create(Settings settings) {
    // Despite the class name, this returns the SelectedPropertyStore built from Settings.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createSettingsStore(settings));
  }
}
