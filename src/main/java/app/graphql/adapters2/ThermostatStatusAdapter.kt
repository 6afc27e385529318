/*
 * Converts the weatherCompensated settings of OctoHeatPumpGetBelmeTiaConfigurationQuery between
 * JSON and WeatherCompensated. It holds an enabled flag and three nested objects: the allowable
 * minimum and maximum temperature ranges, and the current value (Current1, imported as
 * CurrentRange). Each nested object has its own adapter, and the two range adapters sit behind a
 * buffered object wrapper. Every field is required.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import account.tariffcodes.OctoHeatPumpGetBelmeTiaConfigurationQuery.AllowableMaximumTemperatureRange
import account.tariffcodes.OctoHeatPumpGetBelmeTiaConfigurationQuery.AllowableMinimumTemperatureRange
import account.tariffcodes.OctoHeatPumpGetBelmeTiaConfigurationQuery.Current1 as CurrentRange
import account.tariffcodes.OctoHeatPumpGetBelmeTiaConfigurationQuery.WeatherCompensated

internal object ThermostatStatusAdapter : Adapter<WeatherCompensated> {
  /**
   * The positions in this list match the when branches 0 to 3 in fromJson.
   */
  private val RESPONSE_NAMES = listOf("enabled", "allowableMinimumTemperatureRange", "allowableMaximumTemperatureRange", "current")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WeatherCompensated {
    var enabled: Boolean? = null
    var allowableMinimumTemperatureRange: AllowableMinimumTemperatureRange? = null
    var allowableMaximumTemperatureRange: AllowableMaximumTemperatureRange? = null
    var current: CurrentRange? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // None of the four adapters is wrapped in nullable(), so a JSON null for any key is not
        // turned into a null value. BooleanAdapter reads a non-null Boolean.
        0 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the whole range object first, so SecondaryUnionAdapter and
        // ResultUnionAdapter can rewind within it. WeatherAdapter reads current without buffering.
        1 -> allowableMinimumTemperatureRange = SecondaryUnionAdapter.obj(true).fromJson(reader, customScalarAdapters)
        2 -> allowableMaximumTemperatureRange = ResultUnionAdapter.obj(true).fromJson(reader, customScalarAdapters)
        3 -> current = WeatherAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run in this order and the first missing key throws through missingField. For
    // example, a response lacking both enabled and current reports enabled. After these checks all
    // four values are smart-cast to non-null.
    if (enabled == null) {
      missingField(reader, "enabled")
    }
    if (allowableMinimumTemperatureRange == null) {
      missingField(reader, "allowableMinimumTemperatureRange")
    }
    if (allowableMaximumTemperatureRange == null) {
      missingField(reader, "allowableMaximumTemperatureRange")
    }
    if (current == null) {
      missingField(reader, "current")
    }
    return WeatherCompensated(
            enabled = enabled,
            allowableMinimumTemperatureRange = allowableMinimumTemperatureRange,
            allowableMaximumTemperatureRange = allowableMaximumTemperatureRange,
            current = current
    )
  }

  /**
   * Writes the four keys in RESPONSE_NAMES order, using the same adapters and the same buffering
   * as fromJson.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WeatherCompensated) {
    writer.name("enabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    writer.name("allowableMinimumTemperatureRange")
    SecondaryUnionAdapter.obj(true).toJson(writer, customScalarAdapters, value.allowableMinimumTemperatureRange)
    writer.name("allowableMaximumTemperatureRange")
    ResultUnionAdapter.obj(true).toJson(writer, customScalarAdapters, value.allowableMaximumTemperatureRange)
    writer.name("current")
    WeatherAdapter.obj().toJson(writer, customScalarAdapters, value.current)
  }
}
