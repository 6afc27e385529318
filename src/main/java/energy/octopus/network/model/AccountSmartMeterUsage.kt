/*
 * Groups smart meter usage per property; a property's first installation date may be null.
 */
package energy.octopus.network.model

import kotlinx.datetime.Instant

data class AccountSmartMeterUsage(
    val properties: List<Property>,
) {
    data class Property(
        val id: String,
        val firstInstallationDate: Instant?,
        val usage: PropertyUsage,
    )
}
