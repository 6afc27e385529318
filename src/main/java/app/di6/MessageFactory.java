package app.di6;

import app.property4.PropertyRepository;
import app.kraken.selection.KrakenSelectionRepository;
import property.KrakenPropertyService;
import settings.SelectedPropertyStore;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class MessageFactory implements Factory<PropertyRepository> {
  public static PropertyRepository create(KrakenPropertyService krakenPropertyService,
      SelectedPropertyStore selectedPropertyStore,
      KrakenSelectionRepository krakenSelectionRepository) {
    // PropertyRepository is built from the property service, the selected-property store and
    // kraken selection. They are forwarded unchanged in declared order.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createPropertyRepository(krakenPropertyService, selectedPropertyStore, krakenSelectionRepository));
  }
}
