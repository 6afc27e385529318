package app.di4;

import app.kraken.selection.KrakenSelectionRepository;
import talletec.TalleTecDetailsFactory;

public final class SerializerFactory implements Uf.e_2<TalleTecDetailsFactory> {
  public static TalleTecDetailsFactory provide(KrakenSelectionRepository krakenSelectionRepository) {
    // TalleTecDetailsFactory is built from KrakenSelectionRepository alone, through
    // DomainModule.INSTANCE.
    return Uf.h_2.d(DomainModule.INSTANCE.provideBankDirectDebitOneTimePayment(krakenSelectionRepository));
  }
}
