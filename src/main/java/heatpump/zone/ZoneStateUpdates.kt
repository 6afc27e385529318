package heatpump.zone

import heatpump.model.ZoneDisplayNameUpdateParameters
import timezone.rename.ZoneState

/**
 * One display-name update per zone, with the name as edited.
 */
internal fun List<ZoneState>.toUpdateParameters(): List<ZoneDisplayNameUpdateParameters> =
    map { ZoneDisplayNameUpdateParameters(zoneCode = it.zoneCode, displayName = it.zoneName) }
