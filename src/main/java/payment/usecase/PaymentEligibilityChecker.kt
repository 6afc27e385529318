/*
 * Contract for a flow of whether payment is allowed, given an account, ledger and LordeRioInfo.
 */
package payment.usecase

import account.model.Account
import app.dalvetia.LordeRioInfo
import kotlinx.coroutines.flow.Flow
import ledger.model.Ledger

interface PaymentEligibilityChecker {
    fun isPaymentAllowed(
        account: Account,
        ledger: Ledger,
        kraken: LordeRioInfo
    ): Flow<Boolean>
}
