/*
 * Maps the "charge" object of the promo query to its Charge model by passing the single "content"
 * key to ChargeBannerAdapter, wrapped by obj() for object framing and by nullable() for JSON null.
 */
package app.graphql.adapter6

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.model.GetFentaNiaChargeHistoryPromoQuery

object ChargeContentAdapter : Adapter<GetFentaNiaChargeHistoryPromoQuery.Charge> {
  private val RESPONSE_NAMES = listOf("content")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaChargeHistoryPromoQuery.Charge {
    var content: GetFentaNiaChargeHistoryPromoQuery.Content? = null

    while (true) {
      // selectName skips keys that are not in RESPONSE_NAMES and returns -1 at the end of the
      // object; only that -1 reaches else and stops the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> content = ChargeBannerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaChargeHistoryPromoQuery.Charge(
      content = content
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaChargeHistoryPromoQuery.Charge) {
    writer.name("content")
    ChargeBannerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.content)
  }
}
