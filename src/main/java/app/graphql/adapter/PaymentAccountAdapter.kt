/*
 * Maps the account object of GetPendingPaymentsQuery between JSON and PendingPaymentsAccount;
 * AccountFieldAdapter reads and writes this object through obj(). The payments object is delegated
 * to EdgesFieldAdapter, number is an optional string, and __typename is required. toJson writes
 * bare names, so it relies on the obj() wrapper in AccountFieldAdapter to open and close the
 * surrounding object.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetPendingPaymentsQuery

public object PaymentAccountAdapter : Adapter<GetPendingPaymentsQuery.PendingPaymentsAccount> {
  /**
   * The indices 0, 1 and 2 in fromJson's when branches refer to these names, in this order.
   */
  private val RESPONSE_NAMES: List<String> = listOf("payments", "number", "__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPendingPaymentsQuery.PendingPaymentsAccount {
    var payments: GetPendingPaymentsQuery.PendingPayments? = null
    var number: String? = null
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> payments =
            EdgesFieldAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The __typename check runs only here, after the whole object has been read. A response
    // without it therefore fails through missingField even when payments was parsed successfully.
    return GetPendingPaymentsQuery.PendingPaymentsAccount(
        payments = payments,
        number = number,
        __typename = __typename ?: missingField(reader, "__typename")
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPendingPaymentsQuery.PendingPaymentsAccount
  ) {
    writer.name("payments")
    EdgesFieldAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.payments)
    writer.name("number")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
