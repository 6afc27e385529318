/*
 * Converts HeatPumpGetBelmeTiaConfigurationQuery.Current1 between JSON and its model, which is a
 * pair of optional objects: hotWeather, parsed by TypenameFragmentAdapter, and coldWeather, parsed
 * by TypenameOnlyAdapter. fromJson fills whichever key appears and leaves the other null. toJson
 * always writes both keys, null included.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.OctoHeatPumpGetBelmeTiaConfigurationQuery as HeatPumpGetBelmeTiaConfigurationQuery

public object WeatherAdapter : Adapter<HeatPumpGetBelmeTiaConfigurationQuery.Current1> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "hotWeather",
    "coldWeather"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HeatPumpGetBelmeTiaConfigurationQuery.Current1 {
    var _hotWeather: HeatPumpGetBelmeTiaConfigurationQuery.HotWeather? = null
    var _coldWeather: HeatPumpGetBelmeTiaConfigurationQuery.ColdWeather? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // Both branches use obj(true), which buffers the nested object first so its adapter can
        // read it more than once.
        0 -> _hotWeather =
            TypenameFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        1 -> _coldWeather =
            TypenameOnlyAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is required: {"coldWeather": null} yields a Current1 with both values null.
    return HeatPumpGetBelmeTiaConfigurationQuery.Current1(
      hotWeather = _hotWeather,
      coldWeather = _coldWeather
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HeatPumpGetBelmeTiaConfigurationQuery.Current1,
  ) {
    // Keys are written hot, then cold, matching RESPONSE_FIELDS.
    writer.name("hotWeather")
    TypenameFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.hotWeather)
    writer.name("coldWeather")
    TypenameOnlyAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.coldWeather)
  }
}
