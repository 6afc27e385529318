/*
 * Handles the top-level data of the payment-schedules-by-ledger query, whose only key is
 * "account". fromJson loops until selectName gives anything but 0 and hands the account object to
 * AccountAdapter3. toJson writes it back through the same nullable wrapper, so both directions
 * agree.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetPaymentSchedulesByLedgerQuery

object AccountWrapperAdapter5 : Adapter<GetPaymentSchedulesByLedgerQuery.GetPaymentSchedulesData>
    {
  private val responseKeys: List<String> = listOf("account")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPaymentSchedulesByLedgerQuery.GetPaymentSchedulesData {
    var _account: GetPaymentSchedulesByLedgerQuery.PaymentScheduleAccount? = null
    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> {
          _account = Adapters.nullable(Adapters.obj(AccountAdapter3)).fromJson(reader,
              customScalarAdapters)
        }
        else -> break
      }
    }

    // No field here is required, so an empty JSON object yields data with account null rather than
    // an error.
    return GetPaymentSchedulesByLedgerQuery.GetPaymentSchedulesData(
    account = _account
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPaymentSchedulesByLedgerQuery.GetPaymentSchedulesData,
  ) {
    writer.name("account")
    Adapters.nullable(Adapters.obj(AccountAdapter3)).toJson(writer, customScalarAdapters,
        value.account)
  }
}
