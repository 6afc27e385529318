package app.di4;

import app.kraken.selection.KrakenSelectionRepository;
import talletec.TalleTecDetailsFactory;

public final class SerializerFactory implements dagger.internal.Factory<TalleTecDetailsFactory> {
  public static TalleTecDetailsFactory provide(KrakenSelectionRepository krakenSelectionRepository) {
    // TalleTecDetailsFactory is built from KrakenSelectionRepository alone, through
    // DomainModule.INSTANCE.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideBankDirectDebitOneTimePayment(krakenSelectionRepository));
  }
}
