package app.rewards

import L4.b_2
import S4.e
import S4.j_2
import app.graphql.queries.GroupedOffersQuery
import network.await
import cylemex.Mode
import cylemex.OffersPage

class ApolloOEBackendDalvozaOfferServiceImpl(
    private val authenticatedClient: b_2
) : CouponPageSource {

    /**
     * Returns one page. The cursor comes from the previous page's cursor, taken from the query's
     * end cursor.
     */
    override suspend fun getGroupedOffers(
        accountNumber: String,
        category: Mode?,
        groupId: Int?,
        cursor: String?
    ): OffersPage {
        val response = authenticatedClient
            .n0(
                GroupedOffersQuery(
                    accountNumber = accountNumber,
                    groupId = groupId,
                    cursor = cursor
                )
            )
            .e(j_2.NetworkOnly)
            .await()

        return response.toOfferGroups()
    }
}
