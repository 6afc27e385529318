package app.di4;

import app.kraken.selection.KrakenSelectionRepository;
import kraken.KrakenStatus;

public final class ValidatorFactory implements dagger.internal.Factory<KrakenStatus> {
  public static KrakenStatus provide(KrakenSelectionRepository krakenSelectionRepository) {
    // KrakenStatus depends only on KrakenSelectionRepository, built by DomainModule.INSTANCE.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideKrakenStatus(krakenSelectionRepository));
  }
}
