/*
 * Describes meter loading as loading, none found, or a loaded list, each with a short toString
 * label.
 */
package usage.viewmodel

import app.energy.meter.MeterPoint

internal sealed class MeterPointsViewState() {
    /**
     * The list is held as given, and an empty list is not turned into NoMeterPoints here.
     */
    data class LoadedMeterPoints(val meterPoints: List<MeterPoint>) : MeterPointsViewState() {
        override fun toString(): String {
            return "Loaded(meterPoints=$meterPoints)"
        }
    }

    data object NoMeterPoints : MeterPointsViewState() {
        override fun toString(): String {
            return "NoMeterPoints"
        }
    }

    data object LoadingMeterPoints : MeterPointsViewState() {
        override fun toString(): String {
            return "Loading"
        }
    }
}
