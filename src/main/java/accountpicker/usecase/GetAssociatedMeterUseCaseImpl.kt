/*
 * Finds the meter point tied to one energy ledger by combining the account's ledger flow with the
 * property's meter flow. The result is computed again whenever either flow emits.
 */
package accountpicker.usecase

import app.energy.meter.MeterPoint
import app.property5.PropertyMetersRepository
import repository.LedgerRepository
import ledger.model.LedgerNumber
import ledger.model.LedgerType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetAssociatedMeterUseCaseImpl(
    private val meterRepository: PropertyMetersRepository,
    private val ledgerRepository: LedgerRepository,
) : AssociatedMeterUseCase {

    /**
     * Each combined emission looks the ledger up by number. A missing ledger throws inside the
     * flow, so the failure reaches the collector rather than this call.
     */
    override suspend fun invoke(
        accountNumber: String,
        propertyId: String,
        ledgerNumber: LedgerNumber,
    ): Flow<MeterPoint?> = ledgerRepository.getLedgers(accountNumber).combine(meterRepository.observeMeters(propertyId)) { ledgers, meters ->
        val ledger = ledgers.firstOrNull { it.number == ledgerNumber }
            ?: throw IllegalArgumentException("Ledger with ledger number: $ledgerNumber does not exist")
        // A ledger with any other role raises IllegalStateException through error().
        val role = ledger.type.role as? LedgerType.FlapjackRole.EnergyLedger
            ?: error("Associated meter only available on ledgers with the EnergyLedger role")
        // Emits null when no meter's resource matches; if several match, the first in list order
        // wins.
        meters.firstOrNull { it.meteredResource == role.meteredResource }
    }
}
