package app.di4;

import account.AccountRepository;
import app.kraken.selection.KrakenSelectionRepository;
import repository.LedgerRepository;
import profile.DisableMovingOutTile;

public final class ExecutorFactory implements dagger.internal.Factory<DisableMovingOutTile> {
  public static DisableMovingOutTile provide(KrakenSelectionRepository krakenSelectionRepository,
      AccountRepository accountRepository, LedgerRepository ledgerRepository) {
    // Built from KrakenSelectionRepository, AccountRepository and LedgerRepository, forwarded in
    // that order.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideLedgerAccountSummary(krakenSelectionRepository, accountRepository, ledgerRepository));
  }
}
