/*
 * Maps the "valueProposition" object to its model by reading the single "content" key through
 * ContentAdapter, adding one level of nesting between the query data and the footer content
 * fields.
 */
package app.graphql.adapter6

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.model.GetDevicesFooterValuePropositionQuery

object ValuePropositionContentAdapter : Adapter<GetDevicesFooterValuePropositionQuery.ValueProposition> {
  private val RESPONSE_NAMES = listOf("content")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDevicesFooterValuePropositionQuery.ValueProposition {
    var content: GetDevicesFooterValuePropositionQuery.Content? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Unknown keys are skipped by selectName and do not stop the loop; only the -1 returned at
        // the end of the object reaches else.
        0 -> content = ContentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetDevicesFooterValuePropositionQuery.ValueProposition(
      content = content
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDevicesFooterValuePropositionQuery.ValueProposition) {
    writer.name("content")
    ContentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.content)
  }
}
