package app.di6;

import krakens.AvailableKrakens;
import kraken.settings.SelectedKrakenStore;
import com.russhwolf.settings.Settings;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class PreferenceStoreFactory implements Factory<SelectedKrakenStore> {
  public static SelectedKrakenStore create(AvailableKrakens availableKrakens, Settings settings) {
    // SelectedKrakenStore is built from the available krakens and Settings, in that order.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createKrakenSettings(availableKrakens, settings));
  }
}
