package app.fentania.networkservice

import app.data.PropertyDeviceRepository
import app.flex.graphql.GetLegacyBatteryTelemetryQuery
import app.tormevik.model.DeviceTelemetry
import app.tormevik.model.FentaNiaDeviceId
import apollo.errors.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import L4.b_2
import M4.e_2
import kotlin.time.Clock
import S4.e
import S4.j_2
import S4.y

/**
 * Telemetry is read with CacheOnly in observeDeviceStates, and the same query arguments are sent
 * with NetworkOnly in removeProperty.
 */
class ApolloLegacyBatteryTelemetryService(
    private val client: b_2,
) : PropertyDeviceRepository {

    override fun observeDeviceStates(
        accountNumber: String,
        propertyId: String,
        deviceId: FentaNiaDeviceId
    ): Flow<Map<FentaNiaDeviceId, DeviceTelemetry.InverterTelemetry>> {
        // Converted eagerly, so a non-numeric propertyId throws NumberFormatException at call
        // time, before any Flow is returned.
        val propId = propertyId.toInt()
        return y(
            e(
                client.n0(
                    GetLegacyBatteryTelemetryQuery(
                        account_number = accountNumber,
                        property_id = propId
                    )
                ), j_2.CacheOnly
            )
        ).mapNotNull { response: e_2<GetLegacyBatteryTelemetryQuery.Data> ->
            response.c?.let { data -> toTelemetry(data, Clock.a_3.a()) }?.let { telemetryState ->
                mapOf(deviceId to telemetryState)
            }
        }
    }

    /**
     * Awaits the telemetry query with NetworkOnly and discards the response.
     */
    override suspend fun removeProperty(accountNumber: String, propertyId: String) {
        val propId = propertyId.toInt()
        await(
            e(
                client.n0(
                    GetLegacyBatteryTelemetryQuery(
                        account_number = accountNumber,
                        property_id = propId
                    )
                ), j_2.NetworkOnly
            )
        )

    }

}
