/*
 * Supplies DisableMovingOutTile through DomainModule.INSTANCE.provideLedgerAccountSummary, which
 * takes a KrakenSelectionRepository, an AccountRepository and a LedgerRepository in that order.
 * The constructor stores the three providers, and get() reads them afresh on each call before
 * handing the values to the static provide.
 */
package app.di4;

import account.AccountRepository;
import app.kraken.selection.KrakenSelectionRepository;
import repository.LedgerRepository;
import profile.DisableMovingOutTile;

public final class ExecutorFactory implements dagger.internal.Factory<DisableMovingOutTile> {
  public static DisableMovingOutTile provide(KrakenSelectionRepository krakenSelectionRepository,
      AccountRepository accountRepository, LedgerRepository ledgerRepository) {
    // checkNotNullFromProvides rejects a null result with a NullPointerException, so code that
    // receives DisableMovingOutTile from this factory never gets null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideLedgerAccountSummary(krakenSelectionRepository, accountRepository, ledgerRepository));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<KrakenSelectionRepository> krakenSelectionRepository;
  private final dagger.internal.Provider<AccountRepository> accountRepository;
  private final dagger.internal.Provider<LedgerRepository> ledgerRepository;

  public ExecutorFactory(dagger.internal.Provider<KrakenSelectionRepository> krakenSelectionRepository, dagger.internal.Provider<AccountRepository> accountRepository, dagger.internal.Provider<LedgerRepository> ledgerRepository) {
    this.krakenSelectionRepository = krakenSelectionRepository;
    this.accountRepository = accountRepository;
    this.ledgerRepository = ledgerRepository;
  }

  @Override
  public DisableMovingOutTile get() {
    return provide(krakenSelectionRepository.get(), accountRepository.get(), ledgerRepository.get());
  }
}
