/*
 * Maps the "links" object of the external-links query to its Links model by passing the one
 * "content" key to ContentSectionsAdapter, which is framed by obj() and accepts JSON null through
 * nullable().
 */
package app.graphql.adapter6

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.model.GetFentaNiaExternalLinksQuery

object LinksContentAdapter : Adapter<GetFentaNiaExternalLinksQuery.Links> {
  private val RESPONSE_NAMES = listOf("content")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaExternalLinksQuery.Links {
    var content: GetFentaNiaExternalLinksQuery.Content? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only "content" is read. For {"other": 1, "content": null}, the loop skips "other", reads
        // null, then ends with content = null.
        0 -> content = ContentSectionsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaExternalLinksQuery.Links(
      content = content
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaExternalLinksQuery.Links) {
    writer.name("content")
    ContentSectionsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.content)
  }
}
