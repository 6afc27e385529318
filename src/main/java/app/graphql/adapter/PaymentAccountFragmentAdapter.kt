/*
 * Parses a paymentSchedules object of GetPaymentSchedulesQuery in two passes. The first pass reads
 * its own __typename; after a rewind, the second runs the PaymentSchedulesEdgesAdapter fragment
 * over the same object. The reader passed in must support rewind(), as the buffered reader
 * produced by obj(true) does. toJson writes __typename and then lets the fragment adapter append
 * its fields to the same object, so no nested object is created.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.action.model.PaymentSchedulesEdgesAdapter
import app.account.models.GetPaymentSchedulesQuery

public object PaymentAccountFragmentAdapter : Adapter<GetPaymentSchedulesQuery.PaymentSchedules> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPaymentSchedulesQuery.PaymentSchedules {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    // This read runs last, so the reader is left wherever PaymentSchedulesEdgesAdapter's read of
    // the object stops.
    val paymentSchedulesEdges = PaymentSchedulesEdgesAdapter.fromJson(reader, customScalarAdapters)
    return GetPaymentSchedulesQuery.PaymentSchedules(
        __typename = __typename ?: missingField(reader, "__typename"),
        paymentSchedulesEdges = paymentSchedulesEdges
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPaymentSchedulesQuery.PaymentSchedules
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PaymentSchedulesEdgesAdapter.toJson(writer, customScalarAdapters, value.paymentSchedulesEdges)
  }
}
