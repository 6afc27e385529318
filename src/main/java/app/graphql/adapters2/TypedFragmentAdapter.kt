/*
 * Builds the controller status of the heat pump configuration query in two passes over the same
 * JSON object. The first pass only picks out __typename. The reader is then rewound to the start
 * of the object, and HeatpumpSensorTelemetryAdapter reads the whole object again for its own
 * fields. toJson writes __typename and then lets that adapter add its fields to the same object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.OctoHeatPumpGetConfigurationQuery.OctoHeatPumpControllerStatus
import app.adapter3.HeatpumpSensorTelemetryAdapter
import app.graphql.GraphQl
import app.graphql.MissingFieldException

object TypedFragmentAdapter : Adapter<OctoHeatPumpControllerStatus> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OctoHeatPumpControllerStatus {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = GraphQl.Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without this rewind, the second adapter would start where the first loop stopped and see
        // no fields. The reader passed in must therefore support rewinding.
        reader.rewind()
        val heatpumpSensorTelemetry = HeatpumpSensorTelemetryAdapter.fromJson(reader, customScalarAdapters)
        return OctoHeatPumpControllerStatus(
                __typename = typename ?: GraphQl.FieldErrors.missingField(reader, "__typename").let { throw MissingFieldException() },
                heatpumpSensorTelemetry = heatpumpSensorTelemetry
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OctoHeatPumpControllerStatus) {
        writer.name("__typename")
        GraphQl.Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        HeatpumpSensorTelemetryAdapter.toJson(writer, customScalarAdapters, value.heatpumpSensorTelemetry)
    }
}
