/*
 * Immutable value holding a days string and its list of ScheduleSettings entries.
 */
package app.energy.control

public data class ZoneSchedule(
  public val days: String,
  public val settings: List<ScheduleSettings>,
)
