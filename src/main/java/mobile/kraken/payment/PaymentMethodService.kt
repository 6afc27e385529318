/*
 * Reads and changes the account's payment day through the GraphQL API. clearDayOfMonth and
 * observePaymentDetails share the Apollo normalized cache: the first fetches
 * GetAccountPaymentInstructionsQuery from the network, which writes the cache, and the second
 * watches that same query from the cache only, so observers see fresh details only after a network
 * fetch has run. changeDayOfMonth sends a separate sign-up mutation and reports success or the
 * returned error message.
 */
package mobile.kraken.payment

import com.apollographql.apollo.cache.normalized.FetchPolicy
import app.graphql.operations.GetAccountPaymentInstructionsQuery
import app.graphql.operations.SignUpForKonbiniMutation
import app.graphql.schema.CreateKonbiniPaymentMethodInput
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.refetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import graphql.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PaymentMethodService(
    private val authenticatedClient: ApolloClient,
) : DayOfMonthRepository {

    override suspend fun clearDayOfMonth(accountNumber: String) {
        authenticatedClient.query(
            GetAccountPaymentInstructionsQuery(accountNumber)
        ).fetchPolicy(FetchPolicy.NetworkOnly).refetchPolicy(FetchPolicy.NetworkOnly).await()
    }

    /**
     * Never touches the network; each emission follows a cache change for this account's query,
     * and dataAssertNoErrors throws if the response carries errors.
     */
    override fun observePaymentDetails(accountNumber: String): Flow<PaymentDetails> =
        authenticatedClient.query(GetAccountPaymentInstructionsQuery(accountNumber))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .refetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map {
                it.dataAssertNoErrors.toActivePaymentDetails()
            }

    override suspend fun changeDayOfMonth(accountNumber: String, dayOfMonth: Int): PaymentResult {
        val input = CreateKonbiniPaymentMethodInput(
            accountNumber = Optional.presentIfNotNull(accountNumber),
            paymentDay = Optional.presentIfNotNull(dayOfMonth),
        )
        val response = authenticatedClient.mutation(SignUpForKonbiniMutation(input)).await()

        val result = response.createKonbiniPaymentMethod
        // A returned error carries a message; otherwise the sign-up succeeded
        if (result.onCommonError != null) {
            return PaymentResult.Failure(result.onCommonError!!.message)
        }
        return PaymentResult.Success
    }
}
