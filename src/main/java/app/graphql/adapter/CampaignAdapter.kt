/*
 * Reads and writes one campaign entry of the campaigns response as GetCampaignsQuery.Campaign.
 * name and slug are strings, and expiryDate is a LocalDate produced by DateAdapter.
 * AccountSummaryAdapter applies it to each list element, and it has no __typename or other
 * required field.
 */
package app.graphql.adapter

import app.graphql.api.DateAdapter
import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetCampaignsQuery
import kotlinx.datetime.LocalDate

object CampaignAdapter : Adapter<GetCampaignsQuery.Campaign> {
  private val responseKeys: List<String> = listOf("name", "slug", "expiryDate")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetCampaignsQuery.Campaign {
    var _name: String? = null
    var _slug: String? = null
    var _expiryDate: LocalDate? = null
    // Keys are matched by name, so {"expiryDate": ..., "name": ...} reads correctly. A key missing
    // from the JSON leaves its property null, and the loop stops at the first selectName result
    // outside 0 to 2.
    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> _name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _slug = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _expiryDate = Adapters.nullable(DateAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetCampaignsQuery.Campaign(
        name = _name,
        slug = _slug,
        expiryDate = _expiryDate
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetCampaignsQuery.Campaign,
  ) {
    writer.name("name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("slug")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
    writer.name("expiryDate")
    Adapters.nullable(DateAdapter).toJson(writer, customScalarAdapters, value.expiryDate)
  }
}
