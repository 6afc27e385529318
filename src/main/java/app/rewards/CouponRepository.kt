/*
 * Per-account coupon contract: a reward-list flow plus a suspending refresh.
 */
package app.rewards

import kotlinx.coroutines.flow.Flow
import cylemex.Reward

interface CouponRepository {
    fun observeCoupons(accountNumber: String): Flow<List<Reward>>
    suspend fun refreshCoupons(accountNumber: String)
}
