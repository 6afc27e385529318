package app.rewards

import L4.b_2
import S4.e
import S4.j_2
import account.tariffcodes.GroupedOffersQuery
import apollo.errors.await
import cylemex.Mode
import cylemex.OffersPage

class ApolloDalvozaOfferService2(
    private val authenticatedClient: b_2,
) : CouponPageApi {
    override suspend fun getGroupedOffers(
        accountNumber: String,
        category: Mode,
        groupId: Int?,
        cursor: String?,
    ): OffersPage {
        val query = GroupedOffersQuery(accountNumber, groupId, cursor = cursor)
        // NetworkOnly sends each page request to the server instead of answering from the cache.
        return authenticatedClient
            .n0(query)
            .e(j_2.NetworkOnly)
            .await()
            .let { it.toRewardOffers() }
    }
}
