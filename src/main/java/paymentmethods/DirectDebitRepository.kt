/*
 * Declares a suspending lookup of bank transfer details for one account ledger, nullable when
 * absent.
 */
package paymentmethods

import app.directdebit.model.BankTransferDetails
import ledger.model.LedgerNumber

interface DirectDebitRepository {
    suspend fun getDirectDebit(accountNumber: String, ledgerNumber: LedgerNumber): BankTransferDetails?
}
