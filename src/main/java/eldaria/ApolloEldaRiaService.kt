/*
 * Fetches one page of an account's referrals through an authenticated GraphQL client and passes
 * the raw query data to EldaRiaMapper, which builds the page container and converts timestamps in
 * the given time zone.
 */
package eldaria

import account.model.Account
import app.account.models.GetEldaRiaQuery
import apollo.errors.await
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import kotlinx.datetime.TimeZone

class ApolloEldaRiaService(
    private val authenticatedClient: ApolloClient,
) : EldaRiaService {
    override suspend fun getEldaRia(
        account: Account,
        timeZone: TimeZone,
        cursor: String?,
        limit: Int,
    ): EldaRiaPageContainer {
        // The limit is wrapped as present, so it is always sent, while a null cursor is passed
        // through unchanged.
        val call =
            GetEldaRiaQuery(
                accountNumber = account.number,
                cursor = cursor,
                limit = Optional.present(limit),
            )
        val queryResponse = authenticatedClient.query(call).await()
        return EldaRiaMapper.toViewState(queryResponse, timeZone)
    }
}
