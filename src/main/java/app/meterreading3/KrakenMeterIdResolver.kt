/*
 * Picks the meter ID for a reading from the market that the Kraken selection repository reports.
 * Great Britain and any other market prefer a non-empty supply point ID, and Germany uses only the
 * physical ID.
 */
package app.meterreading3

import app.kraken.selection.KrakenSelectionRepository
import app.market.Market

class KrakenMeterIdResolver(
    private val krakenSelectionRepository: KrakenSelectionRepository
) : MeterIdResolver {
    override fun resolveMeterId(supplyPointId: String, physicalId: String?): String {
        val kraken = krakenSelectionRepository.getSelectedKraken()
        
        // Resolve meter ID based on the selected market
        return when (kraken) {
            is Market.GreatBritain -> {
                // An empty supply point ID counts as missing, so ("", "X1") gives "X1", and ("",
                // null) gives "".
                supplyPointId.ifEmpty { null } ?: physicalId ?: ""
            }
            is Market.Germany -> {
                // Germany ignores supplyPointId even when it is set.
                physicalId ?: ""
            }
            else -> {
                // Default fallback
                supplyPointId.ifEmpty { null } ?: physicalId ?: ""
            }
        }
    }
}
