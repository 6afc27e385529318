package app.destinations

import heatpump.HeatpumpController

/**
 * Arguments needed to render the destination [HeatpumpPerformanceScreenDestination].
 */
data class HeatpumpPerformanceScreenDestinationNavArgs(
    val heatpump: HeatpumpController,
)
