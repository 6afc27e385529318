package app.di4;

import app.kraken.selection.KrakenSelectionRepository;
import talletec.ConfirmationDetailsBuilder;

public final class ReducerFactory implements Uf.e_2<ConfirmationDetailsBuilder> {
  public static ConfirmationDetailsBuilder provide(KrakenSelectionRepository krakenSelectionRepository) {
    // ConfirmationDetailsBuilder depends only on KrakenSelectionRepository, built through
    // DomainModule.INSTANCE.
    return Uf.h_2.d(DomainModule.INSTANCE.provideKrakenPricing(krakenSelectionRepository));
  }
}
