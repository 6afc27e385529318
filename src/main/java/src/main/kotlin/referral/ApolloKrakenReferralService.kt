package referral

import L4.b_2
import S4.e
import S4.j_2
import S4.y
import apollo.errors.await
import app.account.models.GetActiveReferralSchemeQuery
import app.money2.Currency2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ApolloKrakenReferralService(
    private val authenticatedClient: b_2,
) : ReferralService {

    /**
     * The response is discarded; callers read the result through activeReferrals.
     */
    override suspend fun refreshReferrals(accountNumber: String) {
        authenticatedClient
            .n0(GetActiveReferralSchemeQuery(accountNumber))
            .e(j_2.NetworkOnly)
            .await()
    }

    /**
     * This uses the same query and account number as refreshReferrals, mapped by account type.
     */
    override fun activeReferrals(accountNumber: String, currency: Currency2): Flow<ActiveReferrals?> {
        return authenticatedClient
            .n0(GetActiveReferralSchemeQuery(accountNumber))
            .e(j_2.CacheOnly)
            .let { query -> query.y() }
            .map { response -> response.a().toActiveReferralsByType(currency) }
    }
}
