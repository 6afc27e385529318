/*
 * Builds a MeterReadingConfiguration from a public search mode and a private associated-meter
 * flag. The flag can be set only through submitWithAssociatedMeter or fromConfig. Both start as
 * null, and build passes null through for any value that was never set.
 */
package app.payments.config

import kraken.dashboard.config.AddressSearchMode
import kraken.dashboard.config.MeterReadingConfiguration

class MeterBuilder {
    var meter: AddressSearchMode? = null
    private var withAssociatedMeter: Boolean? = null

    companion object Factory {
        fun fromConfig(configuration: MeterReadingConfiguration) = MeterBuilder().apply {
            meter = configuration.propertyLocationName
            withAssociatedMeter = configuration.submitWithAssociatedMeter
        }
    }

    fun build() = MeterReadingConfiguration(
        propertyLocationName = meter,
        submitWithAssociatedMeter = withAssociatedMeter,
    )

    fun submitWithAssociatedMeter(withAssociatedMeter: Boolean) {
        this.withAssociatedMeter = withAssociatedMeter
    }
}
