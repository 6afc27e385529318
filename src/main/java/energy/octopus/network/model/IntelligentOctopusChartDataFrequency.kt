/*
 * Enumerates chart data frequencies from Daily to Annually, with an extra Unknown entry.
 */
package energy.octopus.network.model

enum class IntelligentOctopusChartDataFrequency {
    Daily,
    Weekly,
    Monthly,
    Annually,
    Unknown
}
