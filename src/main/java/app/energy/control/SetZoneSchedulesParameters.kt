/*
 * Pairs a zone with a list of ZoneSchedule values, compared by value as a data class.
 */
package app.energy.control

public data class SetZoneSchedulesParameters(
	public val zone: ZoneType,
	public val schedules: List<ZoneSchedule>,
)
