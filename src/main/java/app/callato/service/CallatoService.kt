package app.callato.service

import app.callato.model.OnboardingInfoResult
import app.callato.model.UsageInfoResult
import kotlinx.coroutines.flow.Flow

/**
 * In ApolloCallatoService the flows read only the cache, and the refresh methods are what update
 * them.
 */
interface CallatoService {
    fun usageInfo(accountNumber: String): Flow<UsageInfoResult>

    suspend fun refreshUsageInfo(accountNumber: String)

    suspend fun getOnboardingInfo(accountNumber: String): OnboardingInfoResult

    fun caredForAccounts(): Flow<List<String>>

    suspend fun refreshCaredForAccounts()
}
