/*
 * Converts the account object of the payment-schedules-by-ledger response between JSON and
 * GetPaymentSchedulesByLedgerQuery.PaymentScheduleAccount. fromJson fills one local per key in a
 * name-matching loop and then builds the object, and toJson writes the same three keys back in a
 * fixed order. The nested schedules are delegated to TypedNodeAdapter, and AccountWrapperAdapter5
 * uses this adapter for its "account" field.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetPaymentSchedulesByLedgerQuery

object AccountAdapter3 : Adapter<GetPaymentSchedulesByLedgerQuery.PaymentScheduleAccount> {
  /**
   * The index of each key is its branch number in fromJson: 0 is paymentSchedules, 1 is number and
   * 2 is __typename, so reordering this list means renumbering the when.
   */
  private val responseKeys: List<String> = listOf("paymentSchedules", "number", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPaymentSchedulesByLedgerQuery.PaymentScheduleAccount {
    var _paymentSchedules: GetPaymentSchedulesByLedgerQuery.PaymentSchedules? = null
    var _number: String? = null
    var __typename: String? = null
    // Keys may arrive in any order, and a repeated key overwrites the earlier value. Any
    // selectName result other than 0, 1 or 2 ends the loop.
    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> {
          _paymentSchedules = Adapters.nullable(Adapters.obj(TypedNodeAdapter,
              true)).fromJson(reader, customScalarAdapters)
        }
        1 -> _number = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetPaymentSchedulesByLedgerQuery.PaymentScheduleAccount(
        paymentSchedules = _paymentSchedules,
        number = _number,
        __typename = __typename ?: missingField(reader, "__typename")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPaymentSchedulesByLedgerQuery.PaymentScheduleAccount,
  ) {
    writer.name("paymentSchedules")
    Adapters.nullable(Adapters.obj(TypedNodeAdapter, true)).toJson(writer, customScalarAdapters,
        value.paymentSchedules)
    writer.name("number")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
