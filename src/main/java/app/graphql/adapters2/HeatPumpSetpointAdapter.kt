/*
 * Converts the current operation of a heat pump zone, which is its mode, target temperature in
 * Celsius and end time. Every field is optional, so a missing key leaves that field null instead
 * of failing. The mode goes through ChannelValueAdapter into a ZoneMode, and the end time goes
 * through DateTimeAdapter into an Instant.
 */
package app.graphql.adapters2

import app.graphql.adapters.DateTimeAdapter
import com.apollographql.apollo.api.Adapter
import adapters4.ChannelValueAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import account.tariffcodes.OctoHeatPumpGetConfigurationQuery
import app.energy.control.ZoneMode

internal object HeatPumpSetpointAdapter : Adapter<OctoHeatPumpGetConfigurationQuery.CurrentOperation> {
  private val RESPONSE_NAMES = listOf("mode", "setpointInCelsius", "end")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OctoHeatPumpGetConfigurationQuery.CurrentOperation {
    var mode: ZoneMode? = null
    var setpointInCelsius: Double? = null
    var end: kotlin.time.Instant? = null
    // Reading ends at the first name that selectName does not map to 0, 1 or 2.
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // mode is read through ChannelValueAdapter wrapped by IntAdapter. Writing uses the same
        // pair, so both directions stay matched.
        0 -> mode = ChannelValueAdapter.nullable().fromJson(reader, customScalarAdapters)
        // A JSON null setpoint and a missing setpoint both end up as null.
        1 -> setpointInCelsius = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        // DateTimeAdapter is wrapped with nullable(), so a JSON null end time gives null instead
        // of reaching the date parser.
        2 -> end = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return OctoHeatPumpGetConfigurationQuery.CurrentOperation(
      mode = mode,
      setpointInCelsius = setpointInCelsius,
      end = end
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OctoHeatPumpGetConfigurationQuery.CurrentOperation
  ) {
    // Fields are written in the order mode, setpointInCelsius, end, and each key appears even when
    // its value is null.
    writer.name("mode")
    ChannelValueAdapter.nullable().toJson(writer, customScalarAdapters, value.mode)
    writer.name("setpointInCelsius")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.setpointInCelsius)
    writer.name("end")
    DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.end)
  }
}
