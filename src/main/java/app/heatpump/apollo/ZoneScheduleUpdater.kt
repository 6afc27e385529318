/*
 * Contract for replacing one zone's schedule on a heat pump identified by account and euid.
 */
package app.heatpump.apollo

import app.device.settings.ZoneType
import heatpump.model.Schedule

interface ZoneScheduleUpdater {
    suspend fun updateZoneSchedule(
        accountNumber: String,
        euid: String,
        zoneCode: ZoneType,
        schedule: Schedule
    )
}
