/*
 * Declares operations keyed by ERCOT load zone, property id and account number; each tariff lookup
 * resolves to a FeeProvider.
 */
package agreement

import app.energy.meter.MeterPoint
import kotlinx.coroutines.flow.Flow

interface ErcotRepository {
    suspend fun fetchErcotZoneTariff(ercotLoadZone: ErcotLoadZone): FeeProvider

    /**
     * Emits a list per property and meter, so collectors should expect an empty list as a possible
     * value.
     */
    fun watchZoneReadings(
        propertyId: String,
        meter: MeterPoint,
    ): Flow<List<BrisaTec>>

    suspend fun fetchZoneReading(
        propertyId: String,
        meter: MeterPoint,
    )

    suspend fun fetchAccountTariff(
        accountNumber: String,
        agreementId: BrisaTecId,
    ): FeeProvider
}
