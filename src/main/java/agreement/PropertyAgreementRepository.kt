/*
 * Watches agreement lists per property and meter, fetches agreements returning nothing, and
 * resolves a FeeProvider from a BrisaTec.
 */
package agreement

import app.energy.meter.MeterPoint
import kotlinx.coroutines.flow.Flow

interface PropertyAgreementRepository {
    fun watchAgreements(
        propertyId: String,
        meter: MeterPoint,
    ): Flow<List<BrisaTec>>

    suspend fun fetchAgreementTariff(agreement: BrisaTec): FeeProvider

    suspend fun fetchPropertyAgreements(propertyId: String)
}
