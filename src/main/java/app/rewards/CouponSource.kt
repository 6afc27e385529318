package app.rewards

import Ul.g_2
import cylemex.Reward

/**
 * No account number is passed, unlike CouponRepository, whose methods take one.
 */
interface CouponSource {
    /** Observes the rewards the user has claimed. */
    fun observeCoupons(): g_2<List<Reward>>

    /** Refreshes the rewards the user has claimed. */
    suspend fun refreshCoupons()
}
