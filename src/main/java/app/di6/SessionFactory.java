package app.di6;

import app.kraken.selection.KrakenSelectionRepository;
import app.kraken.selection.LocaleKrakenMapper;
import krakens.AvailableKrakens;
import kraken.settings.SelectedKrakenStore;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class SessionFactory implements Factory<KrakenSelectionRepository> {
  public static KrakenSelectionRepository create(SelectedKrakenStore selectedKrakenStore,
      LocaleKrakenMapper localeKrakenMapper, AvailableKrakens availableKrakens) {
    // Combines the stored kraken selection, a locale mapper and the available krakens.
    // PreferenceStoreFactory also yields SelectedKrakenStore.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createKrakenSelectionRepository(selectedKrakenStore, localeKrakenMapper, availableKrakens));
  }
}
