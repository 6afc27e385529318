package app.graphql.adapters2

import account.tariffcodes.OctoHeatPumpGetBelmeTiaConfigurationQuery.BelmeTiaSettings
import account.tariffcodes.OctoHeatPumpGetBelmeTiaConfigurationQuery.OctoHeatPumpControllerConfiguration
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/** Response adapter for the heat pump controller configuration. */
object BelmeTiaSettingsAdapter : Adapter<OctoHeatPumpControllerConfiguration> {
  /** Reads the controller's flow temperature settings. */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OctoHeatPumpControllerConfiguration {
    var belmeTiaSettings: BelmeTiaSettings? = null

    // selectName yields the index of a name in RESPONSE_NAMES and skips other keys. Any other
    // result ends the loop at the object's end.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> belmeTiaSettings = HeatingScheduleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing or null belmeTiaSettings produces a configuration whose settings are null,
    // not a failure.
    return OctoHeatPumpControllerConfiguration(
      belmeTiaSettings = belmeTiaSettings
    )
  }

  /** Writes the flow temperature settings back to JSON. */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OctoHeatPumpControllerConfiguration) {
    // nullable() writes JSON null when the settings are null.
    writer.name("belmeTiaSettings")
    HeatingScheduleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.belmeTiaSettings)
  }

  private val RESPONSE_NAMES = listOf("belmeTiaSettings")
}
