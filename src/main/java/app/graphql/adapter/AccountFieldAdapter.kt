/*
 * Converts the data payload of GetPendingPaymentsQuery between JSON and PendingPaymentsData, which
 * holds only the nullable account field. fromJson hands the account object to
 * PaymentAccountAdapter, wrapped by obj() and nullable(). toJson writes it back through the same
 * wrapped adapter.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetPendingPaymentsQuery

public object AccountFieldAdapter : Adapter<GetPendingPaymentsQuery.PendingPaymentsData> {
  private val RESPONSE_NAMES: List<String> = listOf("account")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPendingPaymentsQuery.PendingPaymentsData {
    // Stays null when the account key is absent and when it is JSON null. No missingField check
    // follows, so neither case fails the parse.
    var account: GetPendingPaymentsQuery.PendingPaymentsAccount? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> account =
            PaymentAccountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetPendingPaymentsQuery.PendingPaymentsData(
        account = account
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPendingPaymentsQuery.PendingPaymentsData
  ) {
    writer.name("account")
    PaymentAccountAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.account)
  }
}
