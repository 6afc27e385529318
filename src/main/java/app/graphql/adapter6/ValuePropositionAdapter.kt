/*
 * Reads and writes the top-level data of the devices footer query, whose one key,
 * "valueProposition", holds an optional object. ValuePropositionContentAdapter turns that object
 * into its model, and ContentAdapter fills in the content below it.
 */
package app.graphql.adapter6

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.model.GetDevicesFooterValuePropositionQuery

object ValuePropositionAdapter : Adapter<GetDevicesFooterValuePropositionQuery.Data> {
  private val RESPONSE_NAMES = listOf("valueProposition")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDevicesFooterValuePropositionQuery.Data {
    var valueProposition: GetDevicesFooterValuePropositionQuery.ValueProposition? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Both {} and {"valueProposition": null} yield Data(valueProposition = null); a non-null
        // object is read between beginObject and endObject by the obj() wrapper.
        0 -> valueProposition = ValuePropositionContentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetDevicesFooterValuePropositionQuery.Data(
      valueProposition = valueProposition
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDevicesFooterValuePropositionQuery.Data) {
    writer.name("valueProposition")
    ValuePropositionContentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.valueProposition)
  }
}
