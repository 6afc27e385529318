/*
 * Reads and writes the call-to-action link object of the charge banner, which carries one required
 * "url" string.
 */
package app.graphql.adapter6

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql.model.GetFentaNiaChargeHistoryPromoQuery

object ChargeCtaLinkAdapter : Adapter<GetFentaNiaChargeHistoryPromoQuery.CtaLink> {
  private val RESPONSE_NAMES = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaChargeHistoryPromoQuery.CtaLink {
    var url: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter has no null case, so an explicit "url": null fails here rather than
        // leaving url null for missingField.
        0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaChargeHistoryPromoQuery.CtaLink(
      // a response without "url" fails the read here
      url = url ?: missingField(reader, "url")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaChargeHistoryPromoQuery.CtaLink) {
    writer.name("url")
    // value.url is a non-null String, so every written link carries a string value under "url".
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
