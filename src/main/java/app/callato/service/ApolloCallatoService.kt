package app.callato.service

import S4.o_2
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import M4.H_2
import apollo.errors.await
import apollo.errors.awaitMapped
import apollo.errors.getErrorCode
import app.callato.model.AccountInvalidError
import app.callato.model.AccountNotFoundError
import app.callato.model.OnboardingInfoResult
import app.callato.model.UsageInfoResult
import account.tariffcodes.CaredForAccountsQuery
import account.tariffcodes.OnboardingInfoQuery
import account.tariffcodes.UsageInfoQuery
import billing.errors.ComponentError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ApolloCallatoService(private val authenticatedClient: ApolloClient) : CallatoService {
    override fun usageInfo(accountNumber: String): Flow<UsageInfoResult> {
        // Reads with CacheOnly, so new values come only after refreshUsageInfo fetches with
        // NetworkOnly.
        return o_2.y(
            o_2.e(authenticatedClient.query(UsageInfoQuery(accountNumber = accountNumber)), FetchPolicy.CacheOnly)
        )
            .map {
                // A response without usageInfo throws IllegalStateException inside the flow, which
                // ends collection instead of emitting a default.
                val usageInfo = it.c?.usageInfo ?: error("Required value was null.")
                UsageInfoResult(
                    propertyAddress = usageInfo.propertyAddressLine1,
                    meterDeviceId = usageInfo.meterDeviceId,
                )
            }
    }

    /**
     * Failures pass through mapError, so only the two known account error codes become typed
     * errors.
     */
    override suspend fun refreshUsageInfo(accountNumber: String) {
        o_2.e(authenticatedClient.query(UsageInfoQuery(accountNumber = accountNumber)), FetchPolicy.NetworkOnly)
            .awaitMapped { mapError(it) }
    }

    override suspend fun getOnboardingInfo(accountNumber: String): OnboardingInfoResult {
        val result = o_2.e(authenticatedClient.query(OnboardingInfoQuery(accountNumber = accountNumber)), FetchPolicy.NetworkOnly)
            .await()
        // Any missing field throws IllegalStateException, so callers never get a partial result.
        val onboardingInfo = result.onboardingInfo ?: error("Required value was null.")
        return OnboardingInfoResult(
            propertyId = onboardingInfo.propertyId ?: error("Required value was null."),
            propertyAddress = onboardingInfo.propertyAddressLine1 ?: error("Required value was null.")
        )
    }

    override fun caredForAccounts(): Flow<List<String>> {
        // An absent list emits an empty list, unlike usageInfo, which throws.
        return o_2.y(o_2.e(authenticatedClient.query(CaredForAccountsQuery()), FetchPolicy.CacheOnly))
            .map { it.c?.caredForAccounts ?: emptyList() }
    }

    override suspend fun refreshCaredForAccounts() {
        o_2.e(authenticatedClient.query(CaredForAccountsQuery()), FetchPolicy.NetworkOnly)
            .await()
    }

    /**
     * Unknown codes return null rather than a typed error.
     */
    private fun mapError(error: H_2): ComponentError? {
        return when (error.getErrorCode()) {
            "KT-GB-10501" -> AccountNotFoundError(error.b())
            "KT-GB-10502" -> AccountInvalidError(error.b())
            else -> null
        }
    }
}
