package heatpump.model

import energy.octopus.network.model.heatpumps.enums.ZoneCode

/**
 * Pairs a zone with the display name it should take.
 */
data class ZoneDisplayNameUpdateParameters(
    val zoneCode: ZoneCode,
    val displayName: String
)
