package app.di6;

import app.kraken.selection.KrakenSelectionRepository;
import app.kraken.selection.LocaleKrakenMapper;
import krakens.AvailableKrakens;
import kraken.settings.SelectedKrakenStore;

import Uf.e_2;

import Uf.h_2;

public final class SessionFactory implements e_2<KrakenSelectionRepository> {
  public static KrakenSelectionRepository create(SelectedKrakenStore selectedKrakenStore,
      LocaleKrakenMapper localeKrakenMapper, AvailableKrakens availableKrakens) {
    // Combines the stored kraken selection, a locale mapper and the available krakens.
    // PreferenceStoreFactory also yields SelectedKrakenStore.
    return h_2.d(AppModule.INSTANCE.createKrakenSelectionRepository(selectedKrakenStore, localeKrakenMapper, availableKrakens));
  }
}
