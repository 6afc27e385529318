/*
 * Immutable value pairing a ZoneType zone code with a new display name string.
 */
package app.energy.control

public data class SetZoneDisplayNameParameters(
  public val zoneCode: ZoneType,
  public val newDisplayName: String,
)
