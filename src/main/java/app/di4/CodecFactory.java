package app.di4;

import app.kraken.selection.KrakenSelectionRepository;
import nn.AuthenticationRepository;
import dashboard.usecase.CardBalanceSource;

public final class CodecFactory implements Uf.e_2<CardBalanceSource> {
  public static CardBalanceSource provide(KrakenSelectionRepository krakenSelectionRepository,
      AuthenticationRepository authenticationRepository) {
    // CardBalanceSource needs both Kraken selection and authentication; CardModule receives them
    // in that order.
    return Uf.h_2.d(CardModule.INSTANCE.provideAuthenticatedKrakenPrompt(krakenSelectionRepository, authenticationRepository));
  }
}
