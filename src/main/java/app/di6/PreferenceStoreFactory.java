package app.di6;

import krakens.AvailableKrakens;
import kraken.settings.SelectedKrakenStore;
import preferences.Settings;

import Uf.e_2;

import Uf.h_2;

public final class PreferenceStoreFactory implements e_2<SelectedKrakenStore> {
  public static SelectedKrakenStore create(AvailableKrakens availableKrakens, Settings settings) {
    // SelectedKrakenStore is built from the available krakens and Settings, in that order.
    return h_2.d(AppModule.INSTANCE.createKrakenSettings(availableKrakens, settings));
  }
}
