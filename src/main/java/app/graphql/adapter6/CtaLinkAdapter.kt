/*
 * Reads and writes the link object attached to the footer value-proposition content; its only key,
 * "url", is a required string.
 */
package app.graphql.adapter6

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql.model.GetDevicesFooterValuePropositionQuery

object CtaLinkAdapter : Adapter<GetDevicesFooterValuePropositionQuery.CtaLink> {
  private val RESPONSE_NAMES = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDevicesFooterValuePropositionQuery.CtaLink {
    var url: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter has no null case, so an explicit "url": null fails the read rather than
        // leaving url null for missingField.
        0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetDevicesFooterValuePropositionQuery.CtaLink(
      // a response without "url" fails the read here
      url = url ?: missingField(reader, "url")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDevicesFooterValuePropositionQuery.CtaLink) {
    writer.name("url")
    // value.url is a non-null String, so every written link carries a string url.
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
