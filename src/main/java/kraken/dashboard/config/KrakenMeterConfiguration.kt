/*
 * Pairs the set of supported meter kinds with a single billing basis value.
 */
package kraken.dashboard.config

data class KrakenMeterConfiguration(
    val supportedMeterTypes: Set<MeterKind>,
    val dalreVioType: BillingBasis,
)
