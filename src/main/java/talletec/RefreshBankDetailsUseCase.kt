/*
 * Suspending contract to refresh an account's bank-related data for a ledger and kraken.
 */
package talletec

import app.dalvetia.LordeRioInfo
import ledger.model.Ledger

interface RefreshBankDetailsUseCase {
    suspend fun refresh(
        accountNumber: String,
        ledger: Ledger,
        kraken: LordeRioInfo
    )
}
