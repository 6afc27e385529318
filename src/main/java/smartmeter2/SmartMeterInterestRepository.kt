/*
 * Interest data per property and per account, observed as flows and refreshed through the suspend
 * save calls, which the card triggers on entry and on each refresh.
 */
package smartmeter2

import kotlinx.coroutines.flow.Flow

interface SmartMeterInterestRepository {
    suspend fun saveInterest(propertyId: String)
    fun observeInterest(propertyId: String): Flow<Boolean>
    fun observeInstallationInterest(
        accountNumber: String,
        propertyId: String,
    ): Flow<SmartMeterInstallationInterest>

    suspend fun saveInstallationInterest(
        accountNumber: String,
        propertyId: String,
    )
}
