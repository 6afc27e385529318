/*
 * Wraps an authenticated Apollo client to read account usage, onboarding and cared-for account
 * data. The two flows watch the normalized cache only (CacheOnly), so new data reaches them only
 * after the matching refresh call fetches with NetworkOnly and its response is written to that
 * cache, which makes the watchers re-emit. Onboarding info bypasses the cache and is fetched once
 * per call.
 */
package app.callato.service

import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.api.Error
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
        return authenticatedClient.query(UsageInfoQuery(accountNumber = accountNumber)).fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map {
                // A missing cache entry or null usageInfo makes error() throw
                // IllegalStateException inside map, which ends the flow for its collector.
                val usageInfo = it.data?.usageInfo ?: error("Required value was null.")
                UsageInfoResult(
                    propertyAddress = usageInfo.propertyAddressLine1,
                    meterDeviceId = usageInfo.meterDeviceId,
                )
            }
    }

    /**
     * The result is discarded, since the call matters for its cache write; mapError turns the two
     * known error codes into typed errors.
     */
    override suspend fun refreshUsageInfo(accountNumber: String) {
        authenticatedClient.query(UsageInfoQuery(accountNumber = accountNumber)).fetchPolicy(FetchPolicy.NetworkOnly)
            .awaitMapped { mapError(it) }
    }

    override suspend fun getOnboardingInfo(accountNumber: String): OnboardingInfoResult {
        val result = authenticatedClient.query(OnboardingInfoQuery(accountNumber = accountNumber)).fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
        // All three required values throw with the same message, so a failure does not say which
        // field was null.
        val onboardingInfo = result.onboardingInfo ?: error("Required value was null.")
        return OnboardingInfoResult(
            propertyId = onboardingInfo.propertyId ?: error("Required value was null."),
            propertyAddress = onboardingInfo.propertyAddressLine1 ?: error("Required value was null.")
        )
    }

    /**
     * Unlike usageInfo, missing data here maps to an empty list instead of throwing.
     */
    override fun caredForAccounts(): Flow<List<String>> {
        return authenticatedClient.query(CaredForAccountsQuery()).fetchPolicy(FetchPolicy.CacheOnly).watch()
            .map { it.data?.caredForAccounts ?: emptyList() }
    }

    override suspend fun refreshCaredForAccounts() {
        authenticatedClient.query(CaredForAccountsQuery()).fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    /**
     * Any code other than these two, or no code at all, gives null.
     */
    private fun mapError(error: Error): ComponentError? {
        return when (error.getErrorCode()) {
            "KT-GB-10501" -> AccountNotFoundError(error.message)
            "KT-GB-10502" -> AccountInvalidError(error.message)
            else -> null
        }
    }
}
