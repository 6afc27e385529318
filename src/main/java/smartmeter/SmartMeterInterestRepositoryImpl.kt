package smartmeter

import kotlinx.coroutines.flow.Flow
import smartmeter2.SmartMeterInstallationInterest
import smartmeter2.SmartMeterInterestRepository

/**
 * The smart meter card's repository over [SmartMeterService]: the save calls fetch from the network
 * into the cache, and the observe calls watch that cache, so an observer sees each saved answer.
 */
class SmartMeterInterestRepositoryImpl(
    private val service: SmartMeterService,
) : SmartMeterInterestRepository {
    /** Fetches whether the property can have a smart meter installed. */
    override suspend fun saveInterest(propertyId: String) = service.refreshEligibility(propertyId)

    override fun observeInterest(propertyId: String): Flow<Boolean> = service.observeEligibility(propertyId)

    override fun observeInstallationInterest(
        accountNumber: String,
        propertyId: String,
    ): Flow<SmartMeterInstallationInterest> = service.observeInterest(accountNumber, propertyId)

    /** Fetches the account's recorded interest and whether installation slots are open for the property. */
    override suspend fun saveInstallationInterest(
        accountNumber: String,
        propertyId: String,
    ) = service.refreshInterest(accountNumber, propertyId)
}
