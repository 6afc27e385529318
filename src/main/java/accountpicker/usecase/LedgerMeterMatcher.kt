package accountpicker.usecase

import app.energy.meter.MeterPoint
import ledger.model.Ledger
import ledger.model.LedgerType

internal object LedgerMeterMatcher {
    /**
     * @return for each energy ledger the first meter point with the same metered resource, or null if none.
     * Only the first ledger of each ledger type is kept; ledgers that are not energy ledgers are left out.
     */
    fun matchMeters(
        ledgers: List<Ledger>,
        meters: List<MeterPoint>,
    ): Map<Ledger, MeterPoint?> {
        // Filtering before distinctBy makes the first energy ledger of each type win; the cast
        // below relies on this filter.
        val matched = ledgers
            .filter { it.type.role is LedgerType.FlapjackRole.EnergyLedger }
            .distinctBy { it.type }
            .associateWith { ledger ->
                val role = ledger.type.role as LedgerType.FlapjackRole.EnergyLedger
                // The first meter in list order wins.
                meters.firstOrNull { it.meteredResource == role.meteredResource }
            }

        return matched
    }
}
