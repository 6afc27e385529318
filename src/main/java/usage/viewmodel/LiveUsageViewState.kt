/*
 * Lists the states the live-usage view can show: loading, a gas-unavailable disclaimer, a
 * self-service link, or loaded electricity readings with demand, consumption points and a toggle
 * state.
 */
package usage.viewmodel

import app.consumption.TimedDataPoint
import app.energy.meter.MeterPointId
import app.energy3.InternalLink
import app.units.MeasureUnit2
import welrano.WelraNoToggleState

sealed interface LiveUsageViewState {
    data object LoadingViewState : LiveUsageViewState {
        override fun toString(): String {
            return "Loading"
        }
    }

    data object GasNotAvailableState : LiveUsageViewState {
        override fun toString(): String {
            return "GasNotAvailableDisclaimer"
        }
    }

    /**
     * This is a plain class, so two instances with the same link are not equal, and the link may
     * be null.
     */
    class SelfServiceLinkState(
        val selfServiceLink: InternalLink?
    ) : LiveUsageViewState

    data class ElectricityLoadedState(
        val meterIdentifierText: String,
        val meterIdentifier: MeterPointId,
        val currentDemand: Int,
        val currentDemandUnit: MeasureUnit2,
        val totalConsumption: TimedDataPoint,
        val consumptionDataPoints: List<TimedDataPoint>,
        val welraNoToggleState: WelraNoToggleState
    ) : LiveUsageViewState {
        /**
         * Matches the generated data-class text except for the name prefix. New fields must be
         * added here by hand to appear in it.
         */
        override fun toString(): String {
            return "ElectricityLoaded(meterIdentifierText=$meterIdentifierText, meterIdentifier=$meterIdentifier, currentDemand=$currentDemand, currentDemandUnit=$currentDemandUnit, totalConsumption=$totalConsumption, consumptionDataPoints=$consumptionDataPoints, welraNoToggleState=$welraNoToggleState)"
        }
    }
}
