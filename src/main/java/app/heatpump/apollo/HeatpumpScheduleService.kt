package app.heatpump.apollo

import account.tariffcodes.SetZoneSchedulesMutation
import apollo.errors.await
import app.device.settings.ZoneType
import app.energy.control.ApolloZoneType
import app.energy.control.SetZoneSchedulesParameters
import heatpump.model.Schedule
import L4.b_2

/** Apollo-backed schedule updates. */
internal class HeatpumpScheduleService(
    private val apolloClient: b_2,
) : ZoneScheduleUpdater {
    /**
     * The whole schedule goes in one mutation. zoneCode is mapped to ApolloZoneType by enum name,
     * so both enums need matching names.
     */
    override suspend fun updateZoneSchedule(
        accountNumber: String,
        euid: String,
        zoneCode: ZoneType,
        schedule: Schedule,
    ) {
        // Schedules are grouped before being turned into requests.
        val requests = schedule.groupSchedules().toScheduleRequests()
        val mutation =
            SetZoneSchedulesMutation(
                accountId = accountNumber,
                euid = euid,
                setZoneSchedulesParameters =
                    SetZoneSchedulesParameters(
                        zoneType = ApolloZoneType.fromName(zoneCode.name),
                        schedules = requests,
                    ),
            )
        apolloClient.c0(mutation).await()
    }
}
