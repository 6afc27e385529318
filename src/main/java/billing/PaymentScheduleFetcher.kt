/*
 * Suspending contract to fetch payment schedules for an account's ledger, with an optional cursor.
 */
package billing

import account.model.Account
import ledger.model.Ledger

public interface PaymentScheduleFetcher {
    public suspend fun fetch(
        cursor: String?,
        account: Account,
        ledger: Ledger
    )
}
