/*
 * Supplies KrakenStatus from DomainModule.INSTANCE.provideKrakenStatus, fed only a
 * KrakenSelectionRepository; get() reads the provider on each call and forwards it to the static
 * provide.
 */
package app.di4;

import app.kraken.selection.KrakenSelectionRepository;
import kraken.status.KrakenStatus;

public final class ValidatorFactory implements dagger.internal.Factory<KrakenStatus> {
  public static KrakenStatus provide(KrakenSelectionRepository krakenSelectionRepository) {
    // A null KrakenStatus from the module causes a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideKrakenStatus(krakenSelectionRepository));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<KrakenSelectionRepository> krakenSelectionRepository;

  public ValidatorFactory(dagger.internal.Provider<KrakenSelectionRepository> krakenSelectionRepository) {
    this.krakenSelectionRepository = krakenSelectionRepository;
  }

  @Override
  public KrakenStatus get() {
    return provide(krakenSelectionRepository.get());
  }
}
