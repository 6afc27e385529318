/*
 * Has the same operations as AgreementRepository except getTariffForAgreement: a tariff lookup,
 * two fetches and two nullable BrisaTec flows.
 */
package agreement

import app.energy.meter.MeterPoint
import kotlinx.coroutines.flow.Flow

interface MeterRepository {
    suspend fun getTariff(agreementId: BrisaTecId): FeeProvider

    suspend fun fetchCurrentReading(meter: MeterPoint)

    fun watchMeterReadings(meter: MeterPoint): Flow<BrisaTec?>

    suspend fun fetchMeterBill(meter: MeterPoint)

    fun watchMeterBills(meter: MeterPoint): Flow<BrisaTec?>
}
