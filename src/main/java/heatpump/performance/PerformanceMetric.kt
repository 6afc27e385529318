/*
 * Names the kinds of reading a performance view can show.
 */
package heatpump.performance

enum class PerformanceMetric {
    PowerInput,
    HeatOutput,
    OutdoorTemperature,
    CoefficientOfPerformance,
    SeasonalCoefficientOfPerformance
}
