package app.graphql.adapters2

import account.tariffcodes.OctoHeatPumpGetBelmeTiaConfigurationQuery.HotWeather
import app.adapter3.TemperatureAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/** Response adapter for an object that carries __typename and the temperature fragment. */
object TypenameFragmentAdapter : Adapter<HotWeather> {
  /** Reads __typename, then rewinds the reader to read the temperature fragment from the same object. */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HotWeather {
    var typename: String? = null

    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The fragment's fields share this JSON object with __typename, so the reader goes back to the
    // object's start before TemperatureAdapter reads them.
    reader.rewind()
    val temperature = TemperatureAdapter.fromJson(reader, customScalarAdapters)

    // This is checked after the fragment is read, so a missing __typename still fails the parse.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return HotWeather(
      __typename = typename,
      temperature = temperature
    )
  }

  /** Writes __typename followed by the flattened fragment fields. */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HotWeather) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // There is no name and no obj() here, so the fragment's fields go straight into the current
    // object.
    TemperatureAdapter.toJson(writer, customScalarAdapters, value.temperature)
  }

  private val RESPONSE_NAMES = listOf("__typename")
}
