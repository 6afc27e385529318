/*
 * Runs the prepay account operations as GraphQL calls on one authenticated Apollo client. The
 * watch methods return normalized-cache watchers whose responses are mapped to domain models:
 * ledgers through toMeterList and balances through toBalanceModel. The suspend methods make
 * one-shot network calls. The two NetworkOnly queries discard their data; Apollo writes the fresh
 * response into the normalized cache, and the matching watchers then emit it again.
 */
package app.meters

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import graphql.operations.AddCreditToSmartMeterMutation
import graphql.operations.GetPrepayBalanceQuery
import graphql.operations.GetPrepayLedgersQuery
import graphql.types.SmartPrepayMeterAmountInput
import apollo.errors.apolloAwait
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.meters.PrepayMeter.MeterBalance

class ApolloPrepayService(
    private val authenticatedClient: ApolloClient,
) : AccountService {
    override fun watchAccounts(accountNumber: String): Flow<List<PrepayPayment>> =
        authenticatedClient.query(GetPrepayLedgersQuery(accountNumber)).fetchPolicy(FetchPolicy.CacheFirst).watch().prepayLedger()

    override suspend fun unlinkDevice(deviceId: String) {
        // The result is thrown away. The network response refreshes the cached balance that
        // watchDeviceStatus reads.
        authenticatedClient.query(GetPrepayBalanceQuery(deviceId)).fetchPolicy(FetchPolicy.NetworkOnly).apolloAwait()
    }

    override suspend fun submitPayment(
        accountNumber: String,
        deviceId: String,
        amount: Int,
        paymentIntentId: String
    ) {
        // paymentIntentId is always wrapped in Optional.Present, so every mutation sends the field
        // instead of leaving it absent.
        authenticatedClient.mutation(
            AddCreditToSmartMeterMutation(
                SmartPrepayMeterAmountInput(
                    accountNumber,
                    deviceId,
                    amount,
                    Optional.Present(paymentIntentId)
                )
            )
        ).apolloAwait()
    }

    /**
     * CacheOnly never goes to the network, so this flow only shows balances that some other call
     * has already stored in the cache.
     */
    override fun watchDeviceStatus(deviceId: String): Flow<MeterBalance> =
        authenticatedClient.query(GetPrepayBalanceQuery(deviceId)).fetchPolicy(FetchPolicy.CacheOnly).watch().prepayBalance()

    override suspend fun closeAccount(accountNumber: String) {
        authenticatedClient.query(GetPrepayLedgersQuery(accountNumber = accountNumber))
            .fetchPolicy(FetchPolicy.NetworkOnly).apolloAwait()
    }

    /**
     * dataAssertNoErrors throws when the response has errors or no data, which ends the flow. A
     * null snapshot maps to MeterBalance.NotLoaded instead.
     */
    private fun Flow<ApolloResponse<GetPrepayBalanceQuery.Data>>.prepayBalance(): Flow<MeterBalance> =
        map { it.dataAssertNoErrors.prepayBalanceSnapshot?.toBalanceModel() ?: MeterBalance.NotLoaded }

    private fun Flow<ApolloResponse<GetPrepayLedgersQuery.Data>>.prepayLedger(): Flow<List<PrepayPayment>> =
        map { it.dataAssertNoErrors.account.toMeterList() }
}
