/*
 * Converts the activeReferralSchemes object of GetActiveReferralSchemeQuery, which holds two
 * optional scheme entries, domestic and business. ReferralSchemesAdapter reaches this adapter
 * through objectAdapterOf. In turn, it wraps ReferralRewardSummaryAdapter and
 * ReferralRewardAdapter the same way in both directions.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetActiveReferralSchemeQuery

object TransferLimitsAdapter : Adapter<GetActiveReferralSchemeQuery.ActiveReferralSchemes> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetActiveReferralSchemeQuery.ActiveReferralSchemes {
    var domestic: GetActiveReferralSchemeQuery.Domestic? = null
    var business: GetActiveReferralSchemeQuery.Business? = null

    while (true) {
      // Index 0 is domestic and 1 is business; any other selectName result ends the loop. Neither
      // key is required, so an empty object gives both as null.
      when (reader.selectName(fieldNames)) {
        0 -> domestic = Adapters.nullable(Adapters.objectAdapterOf(ReferralRewardSummaryAdapter,false)).fromJson(reader, customScalarAdapters)
        1 -> business = Adapters.nullable(Adapters.objectAdapterOf(ReferralRewardAdapter,false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetActiveReferralSchemeQuery.ActiveReferralSchemes(
      domestic = domestic,
      business = business
    )
  }

  private val fieldNames = listOf(
      "domestic", "business"
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActiveReferralSchemeQuery.ActiveReferralSchemes) {
    // Keys are written in fieldNames order, domestic before business, even when either value is
    // null.
    writer.name("domestic")
    Adapters.nullable(Adapters.objectAdapterOf(ReferralRewardSummaryAdapter,false)).toJson(writer, customScalarAdapters, value.domestic)
    writer.name("business")
    Adapters.nullable(Adapters.objectAdapterOf(ReferralRewardAdapter,false)).toJson(writer, customScalarAdapters, value.business)
  }
}
