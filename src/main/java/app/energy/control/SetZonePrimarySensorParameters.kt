/*
 * Groups a zone and a sensor code into one value that is compared field by field.
 */
package app.energy.control

public data class SetZonePrimarySensorParameters(
	public val zone: ZoneType,
	public val sensorCode: String,
)
