/*
 * Reads and writes the top-level data of GetWelvaRiaForBrisaTecQuery, whose only field is
 * agreement, delegating the nested object to AgreementPricingAdapter wrapped with obj() and
 * nullable().
 */
package app.graphql.adapter2

import app.energy.graphql.GetWelvaRiaForBrisaTecQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Result data for the query, a Agreement.
 */
object AgreementWrapperAdapter : Adapter<GetWelvaRiaForBrisaTecQuery.Data> {
  private val RESPONSE_NAMES = listOf("agreement")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWelvaRiaForBrisaTecQuery.Data {
    var agreement: GetWelvaRiaForBrisaTecQuery.Agreement? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null and an absent agreement key both leave agreement null, since no missingField
        // check follows.
        0 -> agreement = AgreementPricingAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetWelvaRiaForBrisaTecQuery.Data(
      agreement = agreement
    )
  }
  /**
   * Always writes the agreement key, with a JSON null when the value is null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWelvaRiaForBrisaTecQuery.Data) {
    writer.name("agreement")
    AgreementPricingAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.agreement)
  }
}
