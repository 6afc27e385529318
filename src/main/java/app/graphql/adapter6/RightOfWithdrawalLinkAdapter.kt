/*
 * Reads and writes the rightOfWithdrawal object of the external links query, a single required url
 * string.
 */
package app.graphql.adapter6

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql.model.GetFentaNiaExternalLinksQuery

object RightOfWithdrawalLinkAdapter : Adapter<GetFentaNiaExternalLinksQuery.RightOfWithdrawal> {
  /**
   * The only name is url at index 0, so any other selectName result leaves the loop.
   */
  private val RESPONSE_NAMES = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaExternalLinksQuery.RightOfWithdrawal {
    // Null until url is read. The check after the loop relies on this to detect a missing key, and
    // a repeated url key overwrites the earlier one.
    var url: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaExternalLinksQuery.RightOfWithdrawal(
      // a response without "url" fails the read here
      url = url ?: missingField(reader, "url")
    )
  }

  /**
   * Writes url as a plain string with StringAdapter, matching the required read above.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaExternalLinksQuery.RightOfWithdrawal) {
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
