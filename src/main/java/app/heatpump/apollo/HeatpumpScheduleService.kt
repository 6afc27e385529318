/*
 * Sends a zone's whole schedule to the server as a single SetZoneSchedulesMutation. The schedule
 * is grouped and converted to request objects, then tagged with the Apollo zone enum matched by
 * name. The mutation is awaited and its result discarded.
 */
package app.heatpump.apollo

import com.apollographql.apollo.ApolloClient
import account.tariffcodes.SetZoneSchedulesMutation
import apollo.errors.await
import app.device.settings.ZoneType
import app.energy.control.ApolloZoneType
import app.energy.control.fromName
import app.energy.control.SetZoneSchedulesParameters
import heatpump.model.Schedule

/** Apollo-backed schedule updates. */
internal class HeatpumpScheduleService(
    private val apolloClient: ApolloClient,
) : ZoneScheduleUpdater {
    override suspend fun updateZoneSchedule(
        accountNumber: String,
        euid: String,
        zoneCode: ZoneType,
        schedule: Schedule,
    ) {
        // groupSchedules runs before toScheduleRequests, so the requests are built from the
        // grouped form rather than from the raw schedule.
        val requests = schedule.groupSchedules().toScheduleRequests()
        val mutation =
            SetZoneSchedulesMutation(
                accountNumber = accountNumber,
                euid = euid,
                zoneScheduleParameters =
                    SetZoneSchedulesParameters(
                        zone = ApolloZoneType.fromName(zoneCode.name),
                        schedules = requests,
                    ),
            )
        apolloClient.mutation(mutation).await()
    }
}
