/*
 * Pairs each smart meter query with a suspend refresh and a Flow observer, covering eligibility
 * and installation interest.
 */
package smartmeter

import kotlinx.coroutines.flow.Flow
import smartmeter2.SmartMeterInstallationInterest

interface SmartMeterService {
  suspend fun refreshEligibility(propertyId: String)

  fun observeEligibility(propertyId: String): Flow<Boolean>

  fun observeInterest(
    accountNumber: String,
    propertyId: String
  ): Flow<SmartMeterInstallationInterest>

  suspend fun refreshInterest(accountNumber: String, propertyId: String)
}
