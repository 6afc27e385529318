/*
 * Pairs a zone code with the complete list of daily schedules for that zone.
 */
package energy.octopus.network.model.heatpumps

import energy.octopus.network.model.heatpumps.enums.ZoneCode

data class HeatpumpScheduleParameters(
    val zoneCode: ZoneCode,
    val allDailySchedules: List<HeatpumpZone.DailySchedule>,
)
