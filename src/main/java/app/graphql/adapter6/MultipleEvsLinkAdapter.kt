/*
 * Reads and writes the "multiple_evs" entry of the external-links content, an object holding one
 * required "url" string.
 */
package app.graphql.adapter6

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql.model.GetFentaNiaExternalLinksQuery

object MultipleEvsLinkAdapter : Adapter<GetFentaNiaExternalLinksQuery.MultipleEvs> {
  private val RESPONSE_NAMES = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaExternalLinksQuery.MultipleEvs {
    var url: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A repeated "url" key is read each time and the last value is kept; a JSON null value
        // fails in StringAdapter instead of reaching missingField.
        0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaExternalLinksQuery.MultipleEvs(
      // a response without "url" fails the read here
      url = url ?: missingField(reader, "url")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaExternalLinksQuery.MultipleEvs) {
    writer.name("url")
    // Writes just the url pair; the obj() wrapper in ContentSectionsAdapter supplies the enclosing
    // object.
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
