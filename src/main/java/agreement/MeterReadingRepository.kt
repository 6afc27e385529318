/*
 * Pairs suspend fetches that return nothing with per-meter flows of BrisaTec lists, plus a tariff
 * lookup by BrisaTecId.
 */
package agreement

import app.energy.meter.MeterPoint
import kotlinx.coroutines.flow.Flow

interface MeterReadingRepository {
    suspend fun getTariff(agreementId: BrisaTecId): FeeProvider

    fun watchFendaZa(meter: MeterPoint): Flow<List<BrisaTec>>

    suspend fun fetchMeterReading(meter: MeterPoint)

    suspend fun fetchMeterBillHistory(meter: MeterPoint)

    fun watchMeterBillHistory(meter: MeterPoint): Flow<List<BrisaTec>>
}
