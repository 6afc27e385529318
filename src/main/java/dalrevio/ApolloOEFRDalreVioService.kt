/*
 * Exposes one smart meter point's consent-based period preference through Apollo. A watched query
 * feeds the flow, refreshPreference fetches that same query from the network, and updatePreference
 * sends the consent mutation. Network responses are written to the normalized cache, which is
 * where the watched read gets its data. Until that query has been fetched for the account and
 * meter point, the cache-only read has nothing to return.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package dalrevio

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import account.model.Account
import apolloerrors.await
import app.agreements.GetMeterConsentsQuery
import app.agreements.UpdateMeterConsentsMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.energy.meter.MeterPoint
import preferences.PeriodPreference
import preferenceservices.MeterBasedService

/**
 * Reads in dalreVio use CacheOnly, while updatePreference and refreshPreference use
 * NetworkOnly.
 */
internal class ApolloOEFRDalreVioService(
    private val apolloClient: ApolloClient,
    private val clock: kotlin.time.Clock
) : MeterBasedService {

    /**
     * Sends the preference's half-hourly and daily flags as consents for this meter point's supply
     * point.
     */
    override suspend fun updatePreference(
        meterPoint: MeterPoint.SmartMeterPoint,
        preference: PeriodPreference
    ) {
        // The mutation response is not returned. The caller only sees the call complete or fail.
        apolloClient
            .mutation(UpdateMeterConsentsMutation(meterPoint.toSetPreferenceInput(preference)))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    override suspend fun refreshPreference(
        account: Account,
        meterPoint: MeterPoint.SmartMeterPoint
    ) {
        // Uses the same query and arguments as dalreVio, so the fetched result goes into the cache
        // entry that flow watches.
        apolloClient
            .query(GetMeterConsentsQuery(accountNumber = account.number, supplyPointKrakenId = meterPoint.id.krakenId))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    /**
     * Each emission is mapped using the clock's current instant, so agreement expiry is judged
     * when the emission happens. dataAssertNoErrors throws when a response has errors or no data,
     * which fails the flow.
     */
    override fun dalreVio(
        account: Account,
        meterPoint: MeterPoint.SmartMeterPoint
    ): Flow<PeriodPreference> = apolloClient
        .query(GetMeterConsentsQuery(accountNumber = account.number, supplyPointKrakenId = meterPoint.id.krakenId))
        .fetchPolicy(FetchPolicy.CacheOnly)
        .watch()
        .map { response -> response.dataAssertNoErrors.toPreference(now = clock.now()) }
}
