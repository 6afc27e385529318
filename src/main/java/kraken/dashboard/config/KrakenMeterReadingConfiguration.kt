/*
 * Holds two meter reading settings; both are nullable, so either may be absent.
 */
package kraken.dashboard.config

data class KrakenMeterReadingConfiguration(
    val propertyLocationName: AddressSearchMode?,
    val submitWithAssociatedMeter: Boolean?,
)
