/*
 * Pushes heat pump setting changes to the server as GraphQL mutations and exposes heat pump status
 * read from the Apollo normalized cache. clearAccountData runs a network-only status query whose
 * response is written to the cache. observeSettings watches that same query with a cache-only
 * policy, so it reflects whatever the latest network fetch stored.
 */
package app.fentania.networkservice

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import app.data.AccountRepository
import errors.await
import app.flex.graphql.GetDaikinHeatPumpStatusQuery
import app.flex.graphql.SetDaikinHeatPumpClimateControlMutation
import app.flex.graphql.SetDaikinHeatPumpHotWaterStateMutation
import app.flex.graphql.SetDaikinHeatPumpRoomTemperatureMutation
import heatpump.model.HeatpumpZoneParameters
import kotlinx.coroutines.flow.map
import app.device.settings.OperationMode
import app.device.settings.ZoneType
import app.energy2.ClimateControlStateInput
import app.energy2.HotWaterStateInput
import app.energy2.RoomTemperatureInput

class ApolloDaikinFentaNiaHeatPumpService(
    private val authenticatedClient: ApolloClient,
) : AccountRepository {

    /**
     * The zone picks the mutation: the three room zones either toggle climate control or set a
     * room temperature, the water zone toggles hot water, and any other zone throws
     * IllegalArgumentException before anything is sent.
     */
    override suspend fun updateDeviceSettings(
        accountNumber: String,
        deviceID: String,
        parameters: HeatpumpZoneParameters,
    ) {
        when (parameters.zone) {
            ZoneType.AUXILIARY, ZoneType.ZONE_1, ZoneType.ZONE_2 -> {
                val setPointCelsius = parameters.setPointCelsius
                // A missing set point means an on/off change, where state is true only for
                // OperationMode.ON; with a set point the mode is ignored, so ZONE_1 with 21.0
                // sends just temperature 21.0.
                if (setPointCelsius == null) {
                    // GraphQL is used to toggle the Daikin climate control state
                    authenticatedClient.mutation(SetDaikinHeatPumpClimateControlMutation(
                        ClimateControlStateInput(
                            accountNumber = accountNumber,
                            state = parameters.mode == OperationMode.ON,
                        )))
                        .await()
                } else {
                    // Use the GraphQL interface to write to the Daikin heatpump Climate control temperature
                    authenticatedClient.mutation(SetDaikinHeatPumpRoomTemperatureMutation(
                        RoomTemperatureInput(
                            accountNumber = accountNumber,
                            temperature = setPointCelsius,
                        )))
                        .await()
                }
            }

            ZoneType.WATER -> {
                authenticatedClient.mutation(
                    SetDaikinHeatPumpHotWaterStateMutation(
                        HotWaterStateInput(
                            accountNumber = accountNumber,
                            state = parameters.mode == OperationMode.ON,
                        ))).await()
            }

            else -> throw IllegalArgumentException("Zone ${parameters.zone} is not supported")
        }
    }

    /**
     * The query result is discarded; its effect is the fresh status written to the cache, which
     * observeSettings then emits.
     */
    override suspend fun clearAccountData(accountNumber: String) {
        authenticatedClient.query(GetDaikinHeatPumpStatusQuery(accountNumber))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    override fun observeSettings(accountNumber: String) = authenticatedClient
        .query(GetDaikinHeatPumpStatusQuery(accountNumber))
        .fetchPolicy(FetchPolicy.CacheOnly)
        .watch()
        .map {
            // Null data or a null status both become a null emission rather than being skipped.
            it.data?.heatPumpStatus.toHeatPumpStatus()
        }
}
