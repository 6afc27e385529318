/*
 * Converts the top-level data of the live payment adequacy query, whose only field is
 * "livePaymentAdequacy". That object goes to RecommendedPaymentAdapter, which passes the amounts
 * on to PaymentBreakdownAdapter. A missing or null field leaves livePaymentAdequacy null rather
 * than failing the parse.
 */
package app.graphql.adapters2

import account.tariffcodes.GetLivePaymentAdequacyQuery.Data
import account.tariffcodes.GetLivePaymentAdequacyQuery.LivePaymentAdequacy
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/** Response adapter for the live payment adequacy query data. */
object LivePaymentAdequacyAdapter : Adapter<Data> {
  /** Reads the raw payment-adequacy data returned by the GraphQL server. */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var livePaymentAdequacy: LivePaymentAdequacy? = null

    while (true) {
      // selectName returns 0 for the one listed name. Any other result, including the end of the
      // object, stops the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> livePaymentAdequacy = RecommendedPaymentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Data(
      livePaymentAdequacy = livePaymentAdequacy
    )
  }

  /** Writes the payment-adequacy data back to JSON. */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("livePaymentAdequacy")
    // A null value is written as JSON null under the same name, so the key is always present.
    RecommendedPaymentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.livePaymentAdequacy)
  }

  private val RESPONSE_NAMES = listOf("livePaymentAdequacy")
}
