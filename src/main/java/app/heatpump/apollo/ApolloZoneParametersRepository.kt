/*
 * Sends a heat pump zone's mode change to the server as one GraphQL mutation through the injected
 * ApolloClient. It maps the domain parameters onto the generated request types, then suspends in
 * awaitResult and discards the result.
 */
package app.heatpump.apollo

import account.tariffcodes.SetZoneModeMutation
import app.energy.control.SetZoneModeParameters
import app.energy.control.ZoneMode
import app.energy.control.ZoneType
import app.energy.control.fromName
import apollo.errors.awaitResult
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import heatpump.model.HeatpumpZoneParameters

class ApolloZoneParametersRepository(
    private val apolloClient: ApolloClient
) : ZoneParametersRepository {
    override suspend fun updateZoneParameters(
        accountNumber: String,
        euid: String,
        zoneParameters: HeatpumpZoneParameters
    ) {
        val mutation = SetZoneModeMutation(
            accountNumber = accountNumber,
            euid = euid,
            operationParameters = SetZoneModeParameters(
                zone = ZoneType.fromName(zoneParameters.zone.name),
                mode = ZoneMode.fromName(zoneParameters.mode.name),
                setpointInCelsius = Optional.presentIfNotNull(zoneParameters.setPointCelsius),
                endAt = Optional.presentIfNotNull(zoneParameters.endAt)
            )
        )
        apolloClient.mutation(mutation).awaitResult()
    }
}
