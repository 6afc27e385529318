package dalrevio

import S4.e
import S4.j_2
import S4.y
import apolloerrors.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import account.tariffcodes.MeterPreferenceQuery
import account.tariffcodes.UpdateSmartMeterDataPreferenceMutation
import preferences.PeriodPreference
import preferenceservices.AccountBasedService
import app.energy.control.UpdateSmartMeterDataPreferencesInput

/**
 * Account-keyed variant. smartMeterDataPreference reads with CacheOnly and
 * refreshSmartMeterDataPreference uses NetworkOnly, both with the same MeterPreferenceQuery
 * arguments, so keep them in step.
 */
internal class ApolloOEGBDalreVioService(
    private val apolloClient: L4.b_2
) : AccountBasedService {

    override fun smartMeterDataPreference(accountNumber: String): Flow<PeriodPreference> = apolloClient
        .n0(MeterPreferenceQuery(accountNumber = accountNumber))
        .e(j_2.CacheOnly)
        .y()
        .map { response -> response.a().toPreference() }

    /**
     * toFrequency runs before the mutation is built, so a preference with every flag false throws
     * IllegalArgumentException and nothing is sent.
     */
    override suspend fun updateSmartMeterDataPreference(
        accountNumber: String,
        preference: PeriodPreference
    ) {
        apolloClient
            .c0(
                UpdateSmartMeterDataPreferenceMutation(
                    UpdateSmartMeterDataPreferencesInput(
                        accountNumber = accountNumber,
                        readingFrequency = preference.toFrequency()
                    )
                )
            )
            .await()
    }

    override suspend fun refreshSmartMeterDataPreference(accountNumber: String) {
        apolloClient
            .n0(MeterPreferenceQuery(accountNumber = accountNumber))
            .e(j_2.NetworkOnly)
            .await()
    }
}
