/*
 * Converts the current temperature object of the thermostat telemetry query: a nullable double
 * value, and a nullable TemperatureScale read by TemperatureScaleAdapter. Neither field is
 * required, so {"value": 21.0} gives value 21.0 and scale null. toJson writes value then scale,
 * with JSON null for either when absent. ThermostatStatusAdapter reaches this adapter through
 * obj().nullable(), so a JSON null currentTemperature never gets here.
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import adapters.TemperatureScaleAdapter
import app.electricity.query.GetFentaNiaThermostatTelemetryQuery.CurrentTemperature
import app.energy.TemperatureScale

object ValueScaleAdapter : Adapter<CurrentTemperature> {
  private val RESPONSE_NAMES = listOf(
    "value",
    "scale"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentTemperature {
    var _value: Double? = null
    var _scale: TemperatureScale? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        1 -> _scale = TemperatureScaleAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CurrentTemperature(
      value = _value,
      scale = _scale
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentTemperature
  ) {
    writer.name("value")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    writer.name("scale")
    TemperatureScaleAdapter.nullable().toJson(writer, customScalarAdapters, value.scale)
  }
}
