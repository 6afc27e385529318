package app.fentania.repository2

import account.model.Account
import app.tormevik.model.FentaNiaDeviceType
import kotlinx.coroutines.flow.Flow

/**
 * Eligibility is reported for one account as the set of FentaNia device types.
 */
interface FentaNiaEligibilityRepository {

    // / Refresh the eligibility of all available FentaNia devices for the given account.
    suspend fun refreshEligibility(account: Account)

    // / Stream the eligibility of all available FentaNia devices for the given account.
    fun observeEligibility(account: Account): Flow<Set<FentaNiaDeviceType>>
}
