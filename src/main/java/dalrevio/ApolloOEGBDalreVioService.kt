/*
 * Serves an account's smart meter reading preference through Apollo. A watched cache-only
 * MeterPreferenceQuery drives the flow, and refreshSmartMeterDataPreference fetches the same query
 * from the network so the cache has something to emit. updateSmartMeterDataPreference sends a
 * single reading frequency derived from the three-flag preference.
 */
package dalrevio

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import apolloerrors.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import account.tariffcodes.MeterPreferenceQuery
import account.tariffcodes.UpdateSmartMeterDataPreferenceMutation
import preferences.PeriodPreference
import preferenceservices.AccountBasedService
import app.energy.control.UpdateSmartMeterDataPreferencesInput

internal class ApolloOEGBDalreVioService(
    private val apolloClient: ApolloClient
) : AccountBasedService {

    /**
     * Missing preference data or an unknown frequency is emitted as an all-false preference
     * instead of an error. A response that carries errors throws through dataAssertNoErrors.
     */
    override fun smartMeterDataPreference(accountNumber: String): Flow<PeriodPreference> = apolloClient
        .query(MeterPreferenceQuery(accountNumber = accountNumber))
        .fetchPolicy(FetchPolicy.CacheOnly)
        .watch()
        .map { response -> response.dataAssertNoErrors.toPreference() }

    override suspend fun updateSmartMeterDataPreference(
        accountNumber: String,
        preference: PeriodPreference
    ) {
        // The frequency is computed while the mutation is built. An all-false preference makes
        // toFrequency throw IllegalArgumentException before any request is sent.
        apolloClient
            .mutation(
                UpdateSmartMeterDataPreferenceMutation(
                    UpdateSmartMeterDataPreferencesInput(
                        accountNumber = accountNumber,
                        readingFrequency = preference.toFrequency()
                    )
                )
            )
            .await()
    }

    /**
     * The network result is cached under this account's query, and smartMeterDataPreference then
     * re-reads it.
     */
    override suspend fun refreshSmartMeterDataPreference(accountNumber: String) {
        apolloClient
            .query(MeterPreferenceQuery(accountNumber = accountNumber))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }
}
