/*
 * Chart bucket sizes; each maps to a step unit for gap filling.
 */
package heatpump.performance

enum class PerformanceGrouping {
    Live,
    Day,
    Week,
    Month,
    Year
}
