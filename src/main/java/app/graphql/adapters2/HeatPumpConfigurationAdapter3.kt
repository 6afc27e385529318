/*
 * Converts the top-level data of the heat pump update mutation to and from
 * BelmeTiaUpdateMutation.Data. The nested configuration object is delegated to
 * TransactionIdAdapter4.
 */
package app.graphql.adapters2

import account.tariffcodes.BelmeTiaUpdateMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Reads the mutation's result object, whose only key is
 * octoHeatPumpUpdateBelmeTiaConfiguration.
 */
object HeatPumpConfigurationAdapter3 : Adapter<BelmeTiaUpdateMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("octoHeatPumpUpdateBelmeTiaConfiguration")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BelmeTiaUpdateMutation.Data {
    var octoHeatPumpUpdateBelmeTiaConfiguration:
        BelmeTiaUpdateMutation.BelmeTiaConfiguration? = null
    // The loop ends when selectName reports no further matching key, and if the key never appears
    // the configuration stays null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          // obj() reads the braces of the nested object, and nullable() lets a JSON null pass
          // through as null instead of failing.
          octoHeatPumpUpdateBelmeTiaConfiguration =
            TransactionIdAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    return BelmeTiaUpdateMutation.Data(octoHeatPumpUpdateBelmeTiaConfiguration =
        octoHeatPumpUpdateBelmeTiaConfiguration)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BelmeTiaUpdateMutation.Data
  ) {
    writer.name("octoHeatPumpUpdateBelmeTiaConfiguration")
    // The nested value is written under the key it was read from, through the same wrapper chain.
    TransactionIdAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.configuration)
  }
}
