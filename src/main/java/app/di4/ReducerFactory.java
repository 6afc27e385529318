/*
 * Supplies ConfirmationDetailsBuilder from DomainModule.INSTANCE.provideKrakenPricing, fed only a
 * KrakenSelectionRepository; get() reads the single provider on each call and passes it to the
 * static provide.
 */
package app.di4;

import app.kraken.selection.KrakenSelectionRepository;
import talletec.ConfirmationDetailsBuilder;

public final class ReducerFactory implements dagger.internal.Factory<ConfirmationDetailsBuilder> {
  public static ConfirmationDetailsBuilder provide(KrakenSelectionRepository krakenSelectionRepository) {
    // A null from provideKrakenPricing throws a NullPointerException instead of entering the
    // graph.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideKrakenPricing(krakenSelectionRepository));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<KrakenSelectionRepository> krakenSelectionRepository;

  public ReducerFactory(dagger.internal.Provider<KrakenSelectionRepository> krakenSelectionRepository) {
    this.krakenSelectionRepository = krakenSelectionRepository;
  }

  @Override
  public ConfirmationDetailsBuilder get() {
    return provide(krakenSelectionRepository.get());
  }
}
