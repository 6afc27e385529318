/*
 * Contract for streaming the bank account fields for an account, where the ledger may be null.
 */
package talletec

import kotlinx.coroutines.flow.Flow
import account.model.Account
import app.directdebit.model.BankAccountField
import ledger.model.Ledger

/** @suppress */
interface BankAccountFieldsUseCase {
  fun getBankAccountFields(account : Account, ledger: Ledger?): Flow<List<BankAccountField>>
}
