/*
 * Enumerates the three time intervals a consumption preference can be set to.
 */
package app.consumption.preference

enum class ConsumptionInterval {
    HalfHourly,
    Daily,
    Monthly
}
