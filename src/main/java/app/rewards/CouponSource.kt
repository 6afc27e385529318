package app.rewards

import kotlinx.coroutines.flow.Flow
import cylemex.Reward

/**
 * No account number is passed, unlike CouponRepository, whose methods take one.
 */
interface CouponSource {
    /** Observes the rewards the user has claimed. */
    fun observeCoupons(): Flow<List<Reward>>

    /** Refreshes the rewards the user has claimed. */
    suspend fun refreshCoupons()
}
