/*
 * Converts the controller configuration of HeatPumpSensorsQuery, which holds only a zones list, to
 * and from JSON. Each zone is handled by ConfigurationAdapter wrapped in obj() and nullable(). The
 * array is handled by list() and an outer nullable(), so both the list and its elements may be
 * null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.HeatPumpSensorsQuery

object ZonesAdapter: Adapter<HeatPumpSensorsQuery.OctoHeatPumpControllerConfiguration> {
  private val RESPONSE_NAMES = listOf("zones")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeatPumpSensorsQuery.OctoHeatPumpControllerConfiguration {
    var zones: List<HeatPumpSensorsQuery.Zone?>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> zones = ((ConfigurationAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Null zones are dropped on read, so [z1, null] becomes [z1]; a missing or null zones array
    // stays null through the safe call.
    return HeatPumpSensorsQuery.OctoHeatPumpControllerConfiguration(zones?.filterNotNull())
  }

  override fun toJson(
	  writer: JsonWriter,
	  customScalarAdapters: CustomScalarAdapters,
	  value: HeatPumpSensorsQuery.OctoHeatPumpControllerConfiguration) {
    writer.name("zones")
    ((ConfigurationAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.zones)
  }
}
