/*
 * Holds usage settings: two boolean feature switches and an optional help URL string.
 */
package kraken.dashboard.config

data class KrakenUsageConfiguration(
    val supportsLiveTelemetry: Boolean,
    val supportsDetailedUsage: Boolean,
    val liveUsageHelpUrl: String?,
)
