/*
 * Handles the livePaymentAdequacy object, which sits between LivePaymentAdequacyAdapter above and
 * PaymentBreakdownAdapter below. Its only field, "recommendedPayment", is parsed as a nested
 * object that may be null. The amounts themselves are read one level down.
 */
package app.graphql.adapters2

import account.tariffcodes.GetLivePaymentAdequacyQuery.LivePaymentAdequacy
import account.tariffcodes.GetLivePaymentAdequacyQuery.RecommendedPayment
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/** Response adapter for the live payment adequacy object. */
object RecommendedPaymentAdapter : Adapter<LivePaymentAdequacy> {
  /** Reads the recommended payment of the live payment adequacy. */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LivePaymentAdequacy {
    var recommendedPayment: RecommendedPayment? = null

    // The loop ends on the first selectName result other than 0, and the end of the object is one
    // such result.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> recommendedPayment = PaymentBreakdownAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return LivePaymentAdequacy(
      recommendedPayment = recommendedPayment
    )
  }

  /** Writes the recommended payment back to JSON. */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LivePaymentAdequacy) {
    writer.name("recommendedPayment")
    // A null recommendedPayment is written as JSON null, so the key is always present.
    PaymentBreakdownAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recommendedPayment)
  }

  /**
   * Position 0 in this list is the branch number used in fromJson.
   */
  private val RESPONSE_NAMES = listOf("recommendedPayment")
}
