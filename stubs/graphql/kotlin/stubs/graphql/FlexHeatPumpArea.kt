// Smart-flex heat-pump area of the stand-in backend: the flex area (stubs.graphql.FlexArea: devices, states,
// preferences) with heat pumps' telemetry (mode, room temperatures, target, activity) held in memory beside it. It
// serves flex.graphqls and flexheatpump.graphqls (a heat pump and its FentaNiaHeatPumpStatus, a FlexDeviceStatus). Use it
// in place of FlexArea: its resolvers are the flex area's over [flex]'s data, plus a heat pump's status with its telemetry.
package stubs.graphql

import graphql.schema.DataFetcher
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap

class FlexHeatPumpArea(val flex: FlexArea = FlexArea()) : BackendArea {
    override val schemaResource = "/stubs/graphql/flexheatpump.graphqls"

    /** A temperature read in a zone (e.g. "ZONE_1") at an ISO-8601 instant, in °C. */
    data class Reading(val zone: String, val celsius: Double, val at: String)

    /** What a heat pump reports: its mode (HEATING, COOLING, OFF), room temperatures, target and activity, each with its time. */
    data class Telemetry(
        val mode: String,
        val modeAt: String,
        val temperatures: List<Reading>,
        val targetCelsius: Double?,
        val targetAt: String?,
        val activity: String? = null,
        val activityAt: String? = null,
    )

    /** Telemetry by device id. */
    val telemetry = ConcurrentHashMap<String, Telemetry>()

    override fun schemaText(): String = flex.schemaText() + "\n" + super.schemaText()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = flex.wire(builder, store)
        .type("FentaNiaHeatPump") {
            it.dataFetcher("status", DataFetcher { env ->
                val device = env.getSource<Map<String, Any?>>()!!
                @Suppress("UNCHECKED_CAST")
                val status = device["status"] as Map<String, Any?>
                val reported = telemetry[device["id"] as String] ?: return@DataFetcher status
                status + mapOf(
                    "typename" to "FentaNiaHeatPumpStatus",
                    "mode" to mapOf("value" to reported.mode, "timestamp" to reported.modeAt),
                    "currentTemperatures" to reported.temperatures.map { r -> mapOf("timestamp" to r.at, "value" to r.celsius, "zone" to r.zone) },
                    "targetTemperature" to mapOf("value" to reported.targetCelsius, "timestamp" to reported.targetAt),
                    "activity" to reported.activity?.let { a -> mapOf("value" to a, "timestamp" to reported.activityAt) },
                )
            })
        }
}
