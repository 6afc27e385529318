/*
 * Decides smart-meter installation eligibility from the selected market. Texas, New Zealand, Japan
 * and Italy never qualify, and Great Britain always does whatever the meters are. Spain, France
 * and Germany qualify only when some meter is a DumbMeterPoint. Any other market throws
 * NotImplementedError.
 */
package app.kraken.repository

import app.energy.meter.MeterPoint
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import smartmeter2.SmartMeterInstallationEligibility

class KrakenMeterChecker(private val krakenSelectionRepository: KrakenSelectionRepository) :
    SmartMeterInstallationEligibility {
    override fun isEligible(meters: List<MeterPoint>): Boolean {
        return shouldCheckMeters(meters)
    }

    private fun shouldCheckMeters(meters: List<MeterPoint>): Boolean {
        val kraken = krakenSelectionRepository.selectedKraken

        return when (kraken) {
            is Market.UnitedStates.Texas,
            Market.NewZealand,
            Market.Japan,
            Market.Italy,
            -> false

            Market.GreatBritain -> true

            Market.Spain,
            Market.France,
            Market.Germany,
            -> containsMeterOfType(meters)

            else -> TODO("Unsupported Kraken")
        }
    }

    private fun containsMeterOfType(meters: List<MeterPoint>): Boolean {
        // An empty list gives false; a single DumbMeterPoint among several meters gives true.
        return meters.any { it is MeterPoint.DumbMeterPoint }
    }
}
