/*
 * Presence checks on a node; energy needs both input and output set, so padding nodes fail both
 * checks.
 */
package heatpump.performance

val HeatpumpTimeSeriesPerformanceNode.hasEnergy
        get() = energyInput != null && energyOutput != null

val HeatpumpTimeSeriesPerformanceNode.hasTemperature
    get() = outdoorTemperature != null
