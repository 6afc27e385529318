package unnamed

import app.device.flex.FlexHeatPump
import app.fentania.networkservice.findHeatPumpTelemetry
import app.fentania.repository.DevicesRepository
import app.flex.graphql.GetFentaNiaHeatPumpTelemetryQuery
import app.tormevik.model.DeviceTelemetry
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy

/** One account's heat pumps on the backend and their live telemetry. */
class WidgetHeatPumpService(
    private val accountNumber: String,
    private val devicesRepository: DevicesRepository,
    private val client: ApolloClient,
) {
    /** The account's heat pumps at property [propertyId], the device list fetched afresh. */
    suspend fun heatPumpsAt(propertyId: String): List<FlexHeatPump> {
        devicesRepository.refreshDevices(accountNumber)
        return devicesRepository.fetchDevices(accountNumber)
            .filterIsInstance<FlexHeatPump>()
            .filter { it.propertyId == propertyId }
    }

    /** What [heatPump] reports now (the heat pump telemetry query, from the network), or null if it reports nothing. */
    suspend fun liveTelemetry(heatPump: FlexHeatPump): DeviceTelemetry.HeatPumpTelemetry? =
        client.query(GetFentaNiaHeatPumpTelemetryQuery(accountNumber, heatPump.id))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .execute()
            .dataAssertNoErrors
            .findHeatPumpTelemetry(heatPump.toDeviceId())
}
