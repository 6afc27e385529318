package app.di6;

import app.property4.PropertyRepository;
import app.kraken.selection.KrakenSelectionRepository;
import property.KrakenPropertyService;
import settings.SelectedPropertyStore;

import Uf.e_2;

import Uf.h_2;

public final class MessageFactory implements e_2<PropertyRepository> {
  public static PropertyRepository create(KrakenPropertyService krakenPropertyService,
      SelectedPropertyStore selectedPropertyStore,
      KrakenSelectionRepository krakenSelectionRepository) {
    // PropertyRepository is built from the property service, the selected-property store and
    // kraken selection. They are forwarded unchanged in declared order.
    return h_2.d(RepositoryModule.INSTANCE.createPropertyRepository(krakenPropertyService, selectedPropertyStore, krakenSelectionRepository));
  }
}
