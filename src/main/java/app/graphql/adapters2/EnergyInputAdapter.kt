/*
 * Reads a heat pump's energy input object in two passes: the loop picks out __typename, then the
 * reader is rewound and EnergyMeasurementAdapter reads the same object's fields. toJson writes
 * __typename followed by the measurement's own fields into the same object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.HeatPumpPerformanceQuery
import app.adapter3.EnergyMeasurementAdapter
import app.graphql.api.Adapters
import app.graphql.FieldErrors

public object EnergyInputAdapter : Adapter<HeatPumpPerformanceQuery.EnergyInput> {
  private val RESPONSE_NAMES = listOf<String>("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HeatPumpPerformanceQuery.EnergyInput {
    var typename: String? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
        typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind returns to the start of the current object, so EnergyMeasurementAdapter reads it from
    // its first field.
    reader.rewind()
    val energyMeasurement = EnergyMeasurementAdapter.fromJson(reader, customScalarAdapters)
    // The check comes after the measurement is parsed, so a missing __typename is reported only
    // once the whole object has been read.
    if (typename == null) {
      FieldErrors.missingField(reader, "__typename")
    }
    return HeatPumpPerformanceQuery.EnergyInput(
      __typename = typename,energyMeasurement = energyMeasurement
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HeatPumpPerformanceQuery.EnergyInput,
  ) {
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    EnergyMeasurementAdapter.toJson(writer, customScalarAdapters, value.energyMeasurement)
  }
}
