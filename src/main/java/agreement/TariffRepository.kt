/*
 * Abstracts tariff data access: it observes a meter's agreements as a Flow, refreshes them with a
 * suspend call, and fetches one agreement's rates in a time zone.
 */
package agreement

import account.model.Account
import app.energy.meter.MeterPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.TimeZone

interface TariffRepository {
    fun observeAgreements(account: Account, meter: MeterPoint, propertyId: String): Flow<List<BrisaTec>>

    suspend fun fetchUnit(account: Account, meter: MeterPoint, propertyId: String): Unit

    suspend fun fetchRates(account: Account, agreement: BrisaTec, timeZone: TimeZone): AgreementRates
}
