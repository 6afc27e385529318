/*
 * Contract for refreshing an account's referral data and observing it.
 */
package referral

import app.money2.Currency2
import kotlinx.coroutines.flow.Flow

interface ReferralService {
    suspend fun refreshReferrals(accountNumber: String)
    fun activeReferrals(accountNumber: String, currency: Currency2): Flow<ActiveReferrals?>
}
