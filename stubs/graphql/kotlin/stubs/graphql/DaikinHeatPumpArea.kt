// Third-party heat-pump area of the stand-in backend: per account, the vendor-connected heat pump (its device id,
// connection, room climate control and hot water) held in memory, and the resolvers of
// stubs/graphql/resources/stubs/graphql/daikinheatpump.graphqls over it. The status query reads it; the control
// mutations change it and answer with the device id. An account without such a heat pump gets an error.
package stubs.graphql

import graphql.GraphqlErrorException
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap

class DaikinHeatPumpArea : BackendArea {
    override val schemaResource = "/stubs/graphql/daikinheatpump.graphqls"

    /** The heat pump's state: room temperatures and hot water in °C. */
    data class HeatPump(
        val deviceId: String,
        val connected: Boolean,
        val climateControlEnabled: Boolean,
        val roomTemperature: Double?,
        val targetRoomTemperature: Double?,
        val hotWaterEnabled: Boolean,
        val waterTemperature: Double?,
    )

    /** Vendor heat pumps by account number. */
    val heatPumps = ConcurrentHashMap<String, HeatPump>()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .type("Query") {
            it.dataFetcher("heatPumpStatus", DataFetcher { env ->
                val heatPump = heatPumps[env.getArgument<String>("accountNumber")!!] ?: return@DataFetcher null
                mapOf(
                    "isConnected" to heatPump.connected,
                    "climateControlStatus" to mapOf(
                        "climateControlEnabled" to heatPump.climateControlEnabled,
                        "currentClimateControlTemperature" to heatPump.roomTemperature,
                        "targetClimateControlTemperature" to heatPump.targetRoomTemperature,
                    ),
                    "waterTemperatureStatus" to mapOf(
                        "waterTemperatureEnabled" to heatPump.hotWaterEnabled,
                        "currentWaterTemperature" to heatPump.waterTemperature,
                    ),
                )
            })
        }
        .type("Mutation") {
            it.dataFetcher("setClimateControlState", change { heatPump, input -> heatPump.copy(climateControlEnabled = input["state"] as Boolean) })
                .dataFetcher("setRoomTemperature", change { heatPump, input ->
                    // Setting a room temperature switches climate control on.
                    heatPump.copy(targetRoomTemperature = (input["temperature"] as Number).toDouble(), climateControlEnabled = true)
                })
                .dataFetcher("setHotWaterState", change { heatPump, input -> heatPump.copy(hotWaterEnabled = input["state"] as Boolean) })
        }

    private fun change(update: (HeatPump, Map<String, Any?>) -> HeatPump) = DataFetcher { env: DataFetchingEnvironment ->
        val input: Map<String, Any?> = env.getArgument("input")!!
        val accountNumber = input["accountNumber"] as String
        val heatPump = heatPumps[accountNumber]
            ?: throw GraphqlErrorException.newErrorException().message("Account $accountNumber has no heat pump.").build()
        if (!heatPump.connected) throw GraphqlErrorException.newErrorException().message("The heat pump is offline.").build()
        val updated = update(heatPump, input)
        heatPumps[accountNumber] = updated
        mapOf("heatPumpDevice" to mapOf("krakenflexDeviceId" to updated.deviceId))
    }
}
