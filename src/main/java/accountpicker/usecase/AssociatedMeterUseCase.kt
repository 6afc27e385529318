package accountpicker.usecase

import app.energy.meter.MeterPoint
import ledger.model.LedgerNumber
import kotlinx.coroutines.flow.Flow

/**
 * Null means no meter matched; a missing ledger or wrong role breaks the precondition rather than
 * yielding null.
 */
interface AssociatedMeterUseCase {
    /**
     * Fetches the [MeterPoint] that is associated with the ledger whose [LedgerNumber] is [ledgerNumber].
     *
     * The returned flow emits null if no meter point is associated with the ledger.
     *
     * The ledger must exist and be an [ledger.model.LedgerType.Role.EnergyLedger] ledger.
     */
    suspend operator fun invoke(
        accountNumber: String,
        propertyId: String,
        ledgerNumber: LedgerNumber,
    ): Flow<MeterPoint?>
}
