/*
 * Sends an UpdatePaymentSchedulePaymentDayInput as an account number string and an integer payment
 * day. Both fields are always written, and reading the type always throws.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.UpdatePaymentSchedulePaymentDayInput

public object PaymentDayAdapter : Adapter<UpdatePaymentSchedulePaymentDayInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdatePaymentSchedulePaymentDayInput {
    // Always throws, because this input is serialised only.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdatePaymentSchedulePaymentDayInput,
  ) {
    // Only field names and values are written, so the caller must already have opened the
    // enclosing object.
    writer.name("accountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

    writer.name("paymentDay")
    // paymentDay goes out as a JSON number through IntAdapter. For example, 15 is written as 15.
    IntAdapter.toJson(writer, customScalarAdapters, value.paymentDay)
  }
}
