/*
 * Reads and writes the top-level data of the charge-history promo query, whose single "charge" key
 * holds a nested object handed to ChargeContentAdapter. Reading walks the keys until the object
 * ends, and writing emits "charge" with a JSON null when the value is absent.
 */
package app.graphql.adapter6

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.model.GetFentaNiaChargeHistoryPromoQuery

object ChargeAdapter : Adapter<GetFentaNiaChargeHistoryPromoQuery.Data> {
  private val RESPONSE_NAMES = listOf("charge")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaChargeHistoryPromoQuery.Data {
    var charge: GetFentaNiaChargeHistoryPromoQuery.Charge? = null

    while (true) {
      // An absent "charge" key and an explicit null both leave charge null, so Data(charge = null)
      // results from {} as well as from {"charge": null}.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> charge = ChargeContentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaChargeHistoryPromoQuery.Data(
      charge = charge
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaChargeHistoryPromoQuery.Data) {
    writer.name("charge")
    ChargeContentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.charge)
  }
}
