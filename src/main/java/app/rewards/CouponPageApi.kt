/*
 * Declares a suspending fetch of one offers page for an account.
 */
package app.rewards

import cylemex.Mode
import cylemex.OffersPage

interface CouponPageApi {
    suspend fun fetchPage(
        accountNumber: String,
        category: Mode?,
        groupId: Int?,
        cursor: String?,
    ): OffersPage
}
