/*
 * Reads and writes the top-level data of the external-links query, a single optional "links"
 * object handed to LinksContentAdapter, which in turn reaches the six link objects through
 * ContentSectionsAdapter.
 */
package app.graphql.adapter6

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.model.GetFentaNiaExternalLinksQuery

object LinksAdapter : Adapter<GetFentaNiaExternalLinksQuery.Data> {
  private val RESPONSE_NAMES = listOf("links")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaExternalLinksQuery.Data {
    var links: GetFentaNiaExternalLinksQuery.Links? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // links ends up null both when the key is missing and when it is JSON null; no other key
        // affects the result.
        0 -> links = LinksContentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaExternalLinksQuery.Data(
      links = links
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaExternalLinksQuery.Data) {
    writer.name("links")
    LinksContentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.links)
  }
}
