package app.di4;

import app.kraken.selection.KrakenSelectionRepository;
import kraken.KrakenStatus;

public final class ValidatorFactory implements Uf.e_2<KrakenStatus> {
  public static KrakenStatus provide(KrakenSelectionRepository krakenSelectionRepository) {
    // KrakenStatus depends only on KrakenSelectionRepository, built by DomainModule.INSTANCE.
    return Uf.h_2.d(DomainModule.INSTANCE.provideKrakenStatus(krakenSelectionRepository));
  }
}
