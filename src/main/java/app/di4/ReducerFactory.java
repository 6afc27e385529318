package app.di4;

import app.kraken.selection.KrakenSelectionRepository;
import talletec.ConfirmationDetailsBuilder;

public final class ReducerFactory implements dagger.internal.Factory<ConfirmationDetailsBuilder> {
  public static ConfirmationDetailsBuilder provide(KrakenSelectionRepository krakenSelectionRepository) {
    // ConfirmationDetailsBuilder depends only on KrakenSelectionRepository, built through
    // DomainModule.INSTANCE.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideKrakenPricing(krakenSelectionRepository));
  }
}
