/*
 * Builds the PropertyRepository through
 * RepositoryModule.INSTANCE.createPropertyRepository$kraken_android from the
 * KrakenPropertyService, the SelectedPropertyStore and the selection repository. EncryptorFactory
 * supplies the store type and SessionFactory the selection repository type. When those bindings
 * are wired, CredentialsFactory, HttpClientFactory and TokenFactory receive the repository built
 * here.
 */
package app.di6;

import app.property4.PropertyRepository;
import app.kraken.selection.KrakenSelectionRepository;
import property.KrakenPropertyService;
import settings.SelectedPropertyStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class MessageFactory implements Factory<PropertyRepository> {
  /**
   * Argument order is service, store, selection repository. A null return throws
   * NullPointerException.
   */
  public static PropertyRepository create(KrakenPropertyService krakenPropertyService,
      SelectedPropertyStore selectedPropertyStore,
      KrakenSelectionRepository krakenSelectionRepository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createPropertyRepository$kraken_android(krakenPropertyService, selectedPropertyStore, krakenSelectionRepository));
  }

  private final Provider<KrakenPropertyService> krakenPropertyServiceProvider;
  private final Provider<SelectedPropertyStore> selectedPropertyStoreProvider;
  private final Provider<KrakenSelectionRepository> krakenSelectionRepositoryProvider;

  public MessageFactory(Provider<KrakenPropertyService> krakenPropertyServiceProvider, Provider<SelectedPropertyStore> selectedPropertyStoreProvider, Provider<KrakenSelectionRepository> krakenSelectionRepositoryProvider) {
    this.krakenPropertyServiceProvider = krakenPropertyServiceProvider;
    this.selectedPropertyStoreProvider = selectedPropertyStoreProvider;
    this.krakenSelectionRepositoryProvider = krakenSelectionRepositoryProvider;
  }

  @Override
  public PropertyRepository get() {
    return create(krakenPropertyServiceProvider.get(), selectedPropertyStoreProvider.get(), krakenSelectionRepositoryProvider.get());
  }
}
