/*
 * Telemetry bucket sizes, from ten seconds up to hourly, plus Unkown.
 */
package energy.octopus.network.model

enum class TelemetryGrouping {
    TenSeconds,
    OneMinute,
    FiveMinutes,
    HalfHourly,
    Hourly,
    Unkown
}
