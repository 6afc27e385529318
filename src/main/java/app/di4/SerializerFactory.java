/*
 * Supplies TalleTecDetailsFactory from DomainModule.INSTANCE.provideBankDirectDebitOneTimePayment,
 * fed a KrakenSelectionRepository that is read from a javax.inject.Provider on each get().
 */
package app.di4;

import app.kraken.selection.KrakenSelectionRepository;
import talletec.TalleTecDetailsFactory;

public final class SerializerFactory implements dagger.internal.Factory<TalleTecDetailsFactory> {
  /**
   * The provider is stored by the constructor and read only inside get(), so creating this factory
   * does not create the repository.
   */
  private final javax.inject.Provider<KrakenSelectionRepository> krakenSelectionRepositoryProvider;

  public SerializerFactory(javax.inject.Provider<KrakenSelectionRepository> krakenSelectionRepositoryProvider) {
    this.krakenSelectionRepositoryProvider = krakenSelectionRepositoryProvider;
  }

  @Override
  public TalleTecDetailsFactory get() {
    return provide(krakenSelectionRepositoryProvider.get());
  }

  public static TalleTecDetailsFactory provide(KrakenSelectionRepository krakenSelectionRepository) {
    // TalleTecDetailsFactory is built from KrakenSelectionRepository alone, through
    // DomainModule.INSTANCE.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideBankDirectDebitOneTimePayment(krakenSelectionRepository));
  }
}
