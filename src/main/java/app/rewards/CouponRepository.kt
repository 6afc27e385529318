package app.rewards

import Ul.g_2
import cylemex.Reward

/**
 * Keyed by account number, unlike CouponSource, which takes no account argument.
 */
interface CouponRepository {
    fun observeCoupons(accountNumber: String): g_2<List<Reward>>
    suspend fun refreshCoupons(accountNumber: String)
}
