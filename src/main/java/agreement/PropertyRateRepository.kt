/*
 * Declares property-scoped operations: a tariff lookup, a flow of BrisaTec lists, and a fetch
 * returning nothing.
 */
package agreement

import app.energy.meter.MeterPoint
import kotlinx.coroutines.flow.Flow

interface PropertyRateRepository {
    suspend fun getTariff(agreementId: BrisaTecId): FeeProvider

    fun watchPropertyReadings(
        propertyId: String,
        meter: MeterPoint,
    ): Flow<List<BrisaTec>>

    suspend fun fetchPropertyReadings(propertyId: String)
}
