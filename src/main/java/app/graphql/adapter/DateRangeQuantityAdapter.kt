/*
 * Maps a consumption record of the ledger-balance-history query: startDate and endDate as kotlinx
 * LocalDate values and quantity as a Double. All three are optional and no __typename is read, so
 * no field here can trigger missingField.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.NullableDoubleAdapter
import app.account.models.GetLedgerBalanceHistoryQuery.Consumption
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable

internal object DateRangeQuantityAdapter : Adapter<Consumption> {
  private val RESPONSE_KEYS = listOf<String>(
    "startDate",
    "endDate",
    "quantity"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Consumption {
    var startDate: kotlinx.datetime.LocalDate? = null
    var endDate: kotlinx.datetime.LocalDate? = null
    var quantity: Double? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // Both dates use the same K4.a_2 wrapped in nullable(), so a JSON null date comes back as
        // null.
        0 -> startDate = K4.a_2.nullable().fromJson(reader, customScalarAdapters)
        1 -> endDate = K4.a_2.nullable().fromJson(reader, customScalarAdapters)
        // NullableDoubleAdapter leaves a missing or null quantity as null, and Consumption is
        // built from whatever subset of the three fields arrived.
        2 -> quantity = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Consumption(
      startDate = startDate,
      endDate = endDate,
      quantity = quantity
    )
  }

  /**
   * All three keys are always written, nulls included, so a field that was absent on read comes
   * back as an explicit null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Consumption) {
    writer.name("startDate")
    K4.a_2.nullable().toJson(writer, customScalarAdapters, value.startDate)

    writer.name("endDate")
    K4.a_2.nullable().toJson(writer, customScalarAdapters, value.endDate)

    writer.name("quantity")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.quantity)
  }
}
