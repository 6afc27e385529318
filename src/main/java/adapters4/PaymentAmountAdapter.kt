/*
 * Sends an UpdatePaymentSchedulePaymentAmountInput as an account number string and an integer
 * amount. Both fields are required, and reading this type always throws.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.UpdatePaymentSchedulePaymentAmountInput

public object PaymentAmountAdapter : Adapter<UpdatePaymentSchedulePaymentAmountInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdatePaymentSchedulePaymentAmountInput {
    // Always throws, because the type is only sent as a mutation input.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdatePaymentSchedulePaymentAmountInput,
  ) {
    // Only field names and values are written, so the caller must already have begun the JSON
    // object.
    writer.name("accountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

    writer.name("amount")
    // IntAdapter writes a JSON number, so an amount of 50 goes out as 50, not as the string "50".
    IntAdapter.toJson(writer, customScalarAdapters, value.amount)
  }
}
