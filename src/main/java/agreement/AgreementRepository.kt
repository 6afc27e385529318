/*
 * Declares agreement and meter operations, with two BrisaTecId-to-FeeProvider lookups and suspend
 * fetches that return nothing.
 */
package agreement

import app.energy.meter.MeterPoint
import kotlinx.coroutines.flow.Flow

interface AgreementRepository {
    suspend fun getTariff(agreementId: BrisaTecId): FeeProvider

    suspend fun fetchCurrentReading(meter: MeterPoint)

    /**
     * Emissions may be null, so collectors must handle a missing BrisaTec.
     */
    fun watchMeterReadings(meter: MeterPoint): Flow<BrisaTec?>

    suspend fun fetchMeterBill(meter: MeterPoint)

    fun watchMeterBills(meter: MeterPoint): Flow<BrisaTec?>

    suspend fun getTariffForAgreement(agreementId: BrisaTecId): FeeProvider
}
