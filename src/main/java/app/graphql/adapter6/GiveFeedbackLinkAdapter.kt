/*
 * Reads and writes the feedback entry of the external-links content, an object whose single
 * required key is "url"; ContentSectionsAdapter calls it for the "give_feedback" key.
 */
package app.graphql.adapter6

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql.model.GetFentaNiaExternalLinksQuery

object GiveFeedbackLinkAdapter : Adapter<GetFentaNiaExternalLinksQuery.GiveFeedback> {
  private val RESPONSE_NAMES = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaExternalLinksQuery.GiveFeedback {
    var url: String? = null

    // Keys other than "url" are skipped by selectName; when the object ends it returns -1, and the
    // else branch leaves the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaExternalLinksQuery.GiveFeedback(
      // a response without "url" fails the read here
      url = url ?: missingField(reader, "url")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaExternalLinksQuery.GiveFeedback) {
    writer.name("url")
    // Writes only the "url" name and value; the surrounding braces come from the obj() wrapper at
    // the call site.
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
