/*
 * Sends a TemperatureRangeInput as two required nested objects, minimum and maximum.
 * WeatherCompensationAdapter embeds it through obj().
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.energy.control.TemperatureRangeInput

public object TemperatureRangeAdapter : Adapter<TemperatureRangeInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TemperatureRangeInput {
    // Always throws, because this type is only ever sent.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TemperatureRangeInput,
  ) {
    writer.name("minimum")
    // obj() opens and closes a separate object for each bound, because ValueUnitInputAdapter is
    // wrapped and the bound is written as its own object.
    ValueUnitInputAdapter.obj().toJson(writer, customScalarAdapters, value.minimum)

    writer.name("maximum")
    ValueUnitInputAdapter.obj().toJson(writer, customScalarAdapters, value.maximum)
  }
}
