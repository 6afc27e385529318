package app.di4;

import account.AccountRepository;
import app.kraken.selection.KrakenSelectionRepository;
import repository.LedgerRepository;
import profile.DisableMovingOutTile;

public final class ExecutorFactory implements Uf.e_2<DisableMovingOutTile> {
  public static DisableMovingOutTile provide(KrakenSelectionRepository krakenSelectionRepository,
      AccountRepository accountRepository, LedgerRepository ledgerRepository) {
    // Built from KrakenSelectionRepository, AccountRepository and LedgerRepository, forwarded in
    // that order.
    return Uf.h_2.d(DomainModule.INSTANCE.provideLedgerAccountSummary(krakenSelectionRepository, accountRepository, ledgerRepository));
  }
}
