/*
 * Supplies a CardBalanceSource built by CardModule.INSTANCE.provideAuthenticatedKrakenPrompt from
 * a KrakenSelectionRepository and an AuthenticationRepository. get() reads both providers given to
 * the constructor and hands the values to the static provide, which does the building.
 */
package app.di4;

import app.kraken.selection.KrakenSelectionRepository;
import nn.AuthenticationRepository;
import dashboard.usecase.CardBalanceSource;

public final class CodecFactory implements dagger.internal.Factory<CardBalanceSource> {
  public static CardBalanceSource provide(KrakenSelectionRepository krakenSelectionRepository,
      AuthenticationRepository authenticationRepository) {
    // The module method takes the selection repository first and the authentication repository
    // second, and a null result throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(CardModule.INSTANCE.provideAuthenticatedKrakenPrompt(krakenSelectionRepository, authenticationRepository));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<KrakenSelectionRepository> krakenSelectionRepository;
  private final dagger.internal.Provider<AuthenticationRepository> authenticationRepository;

  public CodecFactory(dagger.internal.Provider<KrakenSelectionRepository> krakenSelectionRepository, dagger.internal.Provider<AuthenticationRepository> authenticationRepository) {
    this.krakenSelectionRepository = krakenSelectionRepository;
    this.authenticationRepository = authenticationRepository;
  }

  @Override
  public CardBalanceSource get() {
    return provide(krakenSelectionRepository.get(), authenticationRepository.get());
  }
}
