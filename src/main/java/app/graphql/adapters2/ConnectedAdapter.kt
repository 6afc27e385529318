/*
 * Maps the heat pump controller object of the configuration query to and from JSON, carrying only
 * its connected flag.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.OctoHeatPumpGetConfigurationQuery

internal object ConnectedAdapter : Adapter<OctoHeatPumpGetConfigurationQuery.Controller> {
  private val RESPONSE_NAMES = listOf("connected")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OctoHeatPumpGetConfigurationQuery.Controller {
    var connected: Boolean? = null
    // selectName gives 0 for connected, and any other result ends the loop, so an absent key
    // yields connected = null.
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> connected = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return OctoHeatPumpGetConfigurationQuery.Controller(
      connected = connected
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OctoHeatPumpGetConfigurationQuery.Controller
  ) {
    writer.name("connected")
    // NullableBooleanAdapter writes JSON null when connected is null, so the connected key is
    // written whatever the value.
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.connected)
  }
}
