/*
 * Unlike the other repositories, its flows emit single non-null BrisaTec values per property and
 * meter, while its fetches take only the property id.
 */
package agreement

import app.energy.meter.MeterPoint
import kotlinx.coroutines.flow.Flow

interface MeterUsageRepository {
    suspend fun getTariff(agreementId: BrisaTecId): FeeProvider

    fun watchReadings(
        propertyId: String,
        meter: MeterPoint,
    ): Flow<BrisaTec>

    suspend fun fetchLatestReading(propertyId: String)

    fun watchBills(
        propertyId: String,
        meter: MeterPoint,
    ): Flow<BrisaTec>

    suspend fun fetchBills(propertyId: String)
}
