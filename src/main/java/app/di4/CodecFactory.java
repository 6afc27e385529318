package app.di4;

import app.kraken.selection.KrakenSelectionRepository;
import nn.AuthenticationRepository;
import dashboard.usecase.CardBalanceSource;

public final class CodecFactory implements dagger.internal.Factory<CardBalanceSource> {
  public static CardBalanceSource provide(KrakenSelectionRepository krakenSelectionRepository,
      AuthenticationRepository authenticationRepository) {
    // CardBalanceSource needs both Kraken selection and authentication; CardModule receives them
    // in that order.
    return dagger.internal.Preconditions.checkNotNullFromProvides(CardModule.INSTANCE.provideAuthenticatedKrakenPrompt(krakenSelectionRepository, authenticationRepository));
  }
}
