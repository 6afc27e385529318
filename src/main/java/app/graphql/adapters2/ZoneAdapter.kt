/*
 * Converts a sensor configuration of HeatPumpSensorsQuery between JSON and Configuration. It
 * combines its own fields (__typename, zoneType, code) with heatpumpSensorConfiguration, which
 * HeatpumpSensorConfigurationAdapter parses from the same JSON object. Reading makes two passes
 * over that one object, and writing puts both sets of keys into one object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import account.tariffcodes.HeatPumpSensorsQuery.Configuration
import adapters4.CodeValueAdapter
import adapters4.TagValueAdapter
import app.adapter3.HeatpumpSensorConfigurationAdapter
import app.energy.control.ZoneType
import app.energy.control.ZoneType2

internal object ZoneAdapter : Adapter<Configuration> {
  private val RESPONSE_NAMES = listOf("__typename", "zoneType", "code")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Configuration {
    var typename: String? = null
    var zoneType: ZoneType2? = null
    // zoneType is held as ZoneType2 and code as ZoneType, so the two values are parsed by
    // different adapters, TagValueAdapter and CodeValueAdapter.
    var code: ZoneType? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> zoneType = TagValueAdapter.nullable().fromJson(reader, customScalarAdapters)
        2 -> code = CodeValueAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment's fields
    reader.rewind()
    // This second pass runs before the __typename check, so a missing __typename is reported only
    // after HeatpumpSensorConfigurationAdapter has finished reading.
    val heatpumpSensorConfiguration = HeatpumpSensorConfigurationAdapter.fromJson(reader, customScalarAdapters)
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return Configuration(
            __typename = typename,
            zoneType = zoneType,
            code = code,
            heatpumpSensorConfiguration = heatpumpSensorConfiguration
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Configuration) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("zoneType")
    TagValueAdapter.nullable().toJson(writer, customScalarAdapters, value.zoneType)
    writer.name("code")
    CodeValueAdapter.nullable().toJson(writer, customScalarAdapters, value.code)
    // No name is written before this call, so the fragment's keys go directly into the same
    // object, after "code".
    HeatpumpSensorConfigurationAdapter.toJson(writer, customScalarAdapters, value.heatpumpSensorConfiguration)
  }
}
