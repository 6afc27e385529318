/*
 * Reads and writes the Data root of HeatPumpSensorsQuery, which holds an optional controller
 * configuration and an optional controller status. The configuration goes through ZonesAdapter and
 * the status through StatusUnionAdapter. Read and write use the same wrapper chains, so the JSON
 * produced on write has the shape the read side expects.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.HeatPumpSensorsQuery

object HeatPumpControllerAdapter: Adapter<HeatPumpSensorsQuery.Data> {
  private val RESPONSE_NAMES = listOf("octoHeatPumpControllerConfiguration", "octoHeatPumpControllerStatus")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeatPumpSensorsQuery.Data {
    var octoHeatPumpControllerConfiguration: HeatPumpSensorsQuery.OctoHeatPumpControllerConfiguration? = null
    var octoHeatPumpControllerStatus: HeatPumpSensorsQuery.OctoHeatPumpControllerStatus? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> octoHeatPumpControllerConfiguration = ZonesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // obj(true) buffers the whole status object so StatusUnionAdapter can rewind it and read
        // the fragment fields from the start; a plain obj() gives a streaming reader that cannot
        // rewind.
        1 -> octoHeatPumpControllerStatus = StatusUnionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Keys absent from the response leave their field null; neither field is checked as required.
    return HeatPumpSensorsQuery.Data(octoHeatPumpControllerConfiguration ,octoHeatPumpControllerStatus)
  }


  override fun toJson(
	  writer: JsonWriter,
	  customScalarAdapters: CustomScalarAdapters,
	  value: HeatPumpSensorsQuery.Data) {
    writer.name("octoHeatPumpControllerConfiguration")
    ZonesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.octoHeatPumpControllerConfiguration)
    writer.name("octoHeatPumpControllerStatus")
    StatusUnionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.octoHeatPumpControllerStatus)
  }
}
