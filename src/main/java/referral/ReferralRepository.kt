/*
 * Declares how to refresh an account's referrals and observe its active referrals, which may be
 * null.
 */
package referral

import kotlinx.coroutines.flow.Flow

interface ReferralRepository {
    suspend fun refreshReferrals(accountNumber: String)
    fun observeSplit(accountNumber: String): Flow<ActiveReferrals?>
}
