/*
 * The screen is either loading or loaded; a loaded screen always carries the time zone and
 * controller, while lifetime figures and chart state may be null.
 */
package heatpump.performance

import heatpump.HeatpumpController
import kotlinx.datetime.TimeZone

sealed interface PerformanceScreenState {

    data object Loading : PerformanceScreenState

    data class Loaded(
        val timeZone: TimeZone,
        val heatpumpController: HeatpumpController,
        val lifetimePerformance: LifetimePerformanceMeasurementViewState?,
        val chartViewState: ChartViewState?
    ) : PerformanceScreenState

}
