/*
 * Passes eligibility calls through to the injected FeatureRepository, keyed by the account's
 * number: refreshEligibility triggers refreshFeatures, and observeEligibility returns the
 * observeFeatures stream of device types unchanged.
 */
package app.fentania.repository2

import account.model.Account
import app.data.FeatureRepository
import app.tormevik.model.FentaNiaDeviceType
import kotlinx.coroutines.flow.Flow

internal class FentaNiaEligibilityRepositoryImpl(
    private val eligibilityService: FeatureRepository,
) : FentaNiaEligibilityRepository {

    override suspend fun refreshEligibility(account: Account) {
        eligibilityService.refreshFeatures(account.number)
    }

    override fun observeEligibility(account: Account): Flow<Set<FentaNiaDeviceType>> {
        return eligibilityService.observeFeatures(account.number)
    }
}
