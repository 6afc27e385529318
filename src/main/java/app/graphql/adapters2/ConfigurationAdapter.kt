/*
 * Reads and writes the Zone object of the heat pump sensors query. Its only field is a nullable
 * configuration, and ZoneAdapter handles that nested object in both directions.
 */
package app.graphql.adapters2

import account.tariffcodes.HeatPumpSensorsQuery.Configuration
import account.tariffcodes.HeatPumpSensorsQuery.Zone
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ConfigurationAdapter : Adapter<Zone> {
  /**
   * Index 0 of this list is the only branch in fromJson. Any other result from selectName ends the
   * loop.
   */
  private val RESPONSE_FIELDS = listOf("configuration")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Zone {
    var configuration: Configuration? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // obj(true) buffers the nested object so the inner adapter can rewind within it, and
        // nullable() turns a JSON null into null. An absent key also leaves configuration null.
        0 -> configuration = ZoneAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Zone(
      configuration = configuration
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Zone) {
    writer.name("configuration")
    // The configuration key is written even when the value is null, and then appears as JSON null.
    ZoneAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.configuration)
  }
}
