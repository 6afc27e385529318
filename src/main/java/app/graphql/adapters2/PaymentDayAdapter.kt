/*
 * Converts UpdatePaymentScheduleMutation.PaymentDaySchedule between JSON and its model. paymentDay
 * is an optional Int, while id and __typename are required strings. fromJson gathers the three
 * keys in any order, then rejects the object if either required key never appeared. toJson writes
 * all three keys back.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import account.tariffcodes.UpdatePaymentScheduleMutation

public object PaymentDayAdapter : Adapter<UpdatePaymentScheduleMutation.PaymentDaySchedule> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "paymentDay",
    "id",
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdatePaymentScheduleMutation.PaymentDaySchedule {
    // Unlike the other two fields, paymentDay may stay null without error, so
    // {"id":"a","__typename":"T"} parses with paymentDay = null.
    var _paymentDay: Int? = null
    var _id: String? = null
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _paymentDay = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Checked after the loop because keys can arrive in any order;
    // {"paymentDay":5,"__typename":"T"} reaches missingField("id"), which does not return.
    if (_id == null) {
      missingField(reader, "id")
    }
    if (__typename == null) {
      missingField(reader, "__typename")
    }
    // Both checks above end in a call that never returns, so id and __typename are non-null here.
    return UpdatePaymentScheduleMutation.PaymentDaySchedule(
      paymentDay = _paymentDay,
      id = _id,
      __typename = __typename
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdatePaymentScheduleMutation.PaymentDaySchedule,
  ) {
    // Keys are written in RESPONSE_FIELDS order. paymentDay uses NullableIntAdapter while id and __typename
    // share StringAdapter.
    writer.name("paymentDay")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.paymentDay)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
