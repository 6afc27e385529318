/*
 * Sends a BelmeTiaInput. The required boolean is always written, and two optional nested objects
 * are written only when present. fromJson always throws, since this type only goes out in
 * requests.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import app.energy.control.BelmeTiaInput

public object WeatherCompensationAdapter : Adapter<BelmeTiaInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BelmeTiaInput {
    // Always throws, because the type is write-only.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BelmeTiaInput,
  ) {
    writer.name("useWeatherCompensation")
    // useWeatherCompensation is not wrapped in Optional, so it is written on every call.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.useWeatherCompensation)

    // An Absent range omits the key entirely. Present(null) writes JSON null, and a present range
    // is written as a nested object holding the minimum and maximum.
    if (value.weatherCompensationValues is Optional.Present) {
      writer.name("weatherCompensationValues")
      TemperatureRangeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.weatherCompensationValues)
    }

    // The same absent-versus-null rule applies here as for weatherCompensationValues.
    if (value.belmeTia is Optional.Present) {
      writer.name("belmeTia")
      // belmeTia uses the same nested value-unit shape as each bound of the range.
      ValueUnitInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.belmeTia)
    }
  }
}
