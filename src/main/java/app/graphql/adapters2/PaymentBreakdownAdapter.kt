/*
 * Maps the recommended payment's three integer amounts (adjustment, ongoing and total) between
 * JSON and RecommendedPayment. Every field is optional and nullable, so a field that is absent or
 * JSON null stays null. Nothing is checked or derived: total is taken as sent, not computed from
 * the other two. Writing always emits all three names in a fixed order, with null values written
 * as JSON null.
 */
package app.graphql.adapters2

import account.tariffcodes.GetLivePaymentAdequacyQuery.RecommendedPayment
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** Response adapter for the recommended payment amounts. */
object PaymentBreakdownAdapter : Adapter<RecommendedPayment> {
  /** Reads the adjustment, ongoing and total amounts. */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendedPayment {
    var adjustment: Int? = null
    var ongoing: Int? = null
    var total: Int? = null

    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Fields may arrive in any order, and each branch stores into its own variable. A repeated
        // name overwrites the earlier value.
        0 -> adjustment = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> ongoing = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return RecommendedPayment(
      adjustment = adjustment,
      ongoing = ongoing,
      total = total
    )
  }

  /** Writes the recommended payment amounts back to JSON. */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendedPayment) {
    writer.name("adjustment")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.adjustment)
    writer.name("ongoing")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.ongoing)
    writer.name("total")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
  }

  /**
   * Indices 0, 1 and 2 here are the branch numbers in fromJson.
   */
  private val RESPONSE_NAMES = listOf("adjustment", "ongoing", "total")
}
