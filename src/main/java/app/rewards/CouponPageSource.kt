/*
 * Mirrors the CouponPageApi signature: a suspending fetch of one offers page.
 */
package app.rewards

import cylemex.Mode
import cylemex.OffersPage

interface CouponPageSource {
    suspend fun fetchPage(
        accountNumber: String,
        category: Mode?,
        groupId: Int?,
        cursor: String?,
    ): OffersPage
}
