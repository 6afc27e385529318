/*
 * Time buckets for grouping consumption, from half-hourly up to quarterly, plus Unknown.
 */
package energy.octopus.network.model

enum class ConsumptionGrouping {
    HalfHourly,
    Hourly,
    Daily,
    Weekly,
    Monthly,
    Quarterly,
    Unknown
}
