/*
 * Immutable pairing of a zone code with its display name.
 */
package heatpump.model

import heatpump.model.enums.ZoneCode

data class ZoneDisplayNameUpdateParameters(
    val zoneCode: ZoneCode,
    val displayName: String
)
