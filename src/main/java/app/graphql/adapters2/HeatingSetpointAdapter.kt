/*
 * Converts a zone's previous operation in the heat pump configuration query. It holds a ZoneMode
 * produced by ChannelValueAdapter and a setpoint in degrees Celsius as a Double. Both are wrapped
 * in nullable, so a response that omits either one or sends null still yields a PreviousOperation
 * with that field null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.OctoHeatPumpGetConfigurationQuery.PreviousOperation
import app.energy.control.ZoneMode
import app.graphql.GraphQl
import adapters4.ChannelValueAdapter

object HeatingSetpointAdapter : Adapter<PreviousOperation> {
    /**
     * Index 0 selects mode and index 1 selects setpointInCelsius.
     */
    private val RESPONSE_NAMES = listOf("mode", "setpointInCelsius")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOperation {
        var mode: ZoneMode? = null
        var setpointInCelsius: Double? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> mode = GraphQl.Adapters.nullable(ChannelValueAdapter).fromJson(reader, customScalarAdapters)
                // A value such as 21.5 comes back as the Double 21.5, and no unit conversion
                // happens here.
                1 -> setpointInCelsius = GraphQl.Adapters.nullable(GraphQl.Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PreviousOperation(
                mode = mode,
                setpointInCelsius = setpointInCelsius
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOperation) {
        writer.name("mode")
        GraphQl.Adapters.nullable(ChannelValueAdapter).toJson(writer, customScalarAdapters, value.mode)
        writer.name("setpointInCelsius")
        GraphQl.Adapters.nullable(GraphQl.Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, value.setpointInCelsius)
    }
}
