/*
 * Sends heat-pump zone changes to the GraphQL API through Apollo mutations: choosing a zone's
 * primary sensor and bulk-renaming sensors or zones. Each method builds one mutation from its
 * arguments and suspends on await until the server answers. Nothing is returned, so each call
 * serves only for its side effect.
 */
package app.heatpump.apollo

import com.apollographql.apollo.ApolloClient
import account.tariffcodes.OctoHeatPumpBulkUpdateSensorDisplayNameMutation
import account.tariffcodes.OctoHeatPumpBulkUpdateZoneDisplayNameMutation
import account.tariffcodes.SetZonePrimarySensorMutation
import apollo.errors.await
import app.device.settings.ZoneType
import app.energy.control.ApolloZoneType
import app.energy.control.fromName
import app.energy.control.SetZonePrimarySensorParameters
import heatpump.model.SensorDisplayNameUpdateParameters
import heatpump.model.ZoneDisplayNameUpdateParameters

internal class GalroLorService(
    private val apolloClient: ApolloClient,
) : ZoneSettingsApi {
    override suspend fun assignSensor(
        accountNumber: String,
        euid: String,
        zoneCode: ZoneType,
        sensorCode: String,
    ) {
        val mutation =
            SetZonePrimarySensorMutation(
                accountNumber = accountNumber,
                euid = euid,
                operationParameters =
                    SetZonePrimarySensorParameters(
                        zone = ApolloZoneType.fromName(zoneCode.name),
                        sensorCode = sensorCode,
                    ),
            )
        apolloClient.mutation(mutation).await()
    }

    override suspend fun updateZoneSettings(
        accountNumber: String,
        euid: String,
        updates: List<SensorDisplayNameUpdateParameters>,
    ) {
        // All sensor display-name updates go out in one mutation call, with the list converted by
        // toZoneUpdates; the account number is sent alongside the euid.
        val mutation =
            OctoHeatPumpBulkUpdateSensorDisplayNameMutation(
                accountNumber = accountNumber,
                euid = euid,
                updates = updates.toZoneUpdates(),
            )
        apolloClient.mutation(mutation).await()
    }

    override suspend fun updateDeviceSettings(
        euid: String,
        updates: List<ZoneDisplayNameUpdateParameters>,
    ) {
        // Zone display-name updates are scoped by euid alone, with no account number, unlike the
        // other two calls in this class.
        val mutation =
            OctoHeatPumpBulkUpdateZoneDisplayNameMutation(
                euid = euid,
                updates = updates.toSensorUpdates(),
            )
        apolloClient.mutation(mutation).await()
    }
}
