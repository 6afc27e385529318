/*
 * Maps one account in the campaigns response between JSON and GetCampaignsQuery.Account. It reads
 * number, the campaign list and __typename in any order, and writes them back in the order of
 * responseKeys. Each campaign element is handed to CampaignAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetCampaignsQuery

object AccountSummaryAdapter : Adapter<GetCampaignsQuery.Account> {
  /**
   * Position in this list is the branch number in fromJson, so reordering it means renumbering the
   * when.
   */
  private val responseKeys: List<String> = listOf("number", "campaigns", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetCampaignsQuery.Account {
    var _number: String? = null
    var _campaigns: List<GetCampaignsQuery.Campaign?>? = null
    var __typename: String? = null
    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> _number = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The wrapping matches the type List<Campaign?>?: the field may be null, and so may each
        // element. For example, [null, {...}] gives a two-item list whose first item is null.
        1 -> _campaigns = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CampaignAdapter))))
            .fromJson(reader, customScalarAdapters)
        2 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetCampaignsQuery.Account(
        number = _number,
        campaigns = _campaigns,
        __typename = __typename ?: missingField(reader, "__typename")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetCampaignsQuery.Account,
  ) {
    writer.name("number")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
    writer.name("campaigns")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CampaignAdapter)))).toJson(writer,
        customScalarAdapters, value.campaigns)
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
