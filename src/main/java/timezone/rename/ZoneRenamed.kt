/*
 * Pairs a zone's code with a name given to it.
 */
package timezone.rename

import app.device.settings.ZoneType

data class ZoneRenamed(val zoneCode: ZoneType, val name: String)
