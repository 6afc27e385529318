/*
 * Converts the PaymentScheduleReason enum to and from a JSON string. fromJson passes the string
 * token to safeValueOf, and toJson writes the enum's rawValue.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.banking.PaymentScheduleReason

public object ModeKindAdapter : Adapter<PaymentScheduleReason> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentScheduleReason {
    // The !! throws on a JSON null token, so nullable fields need the nullable() wrapper around
    // this adapter.
    val rawValue = reader.nextString()!!
    return PaymentScheduleReason.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaymentScheduleReason,
  ) {
    writer.value(value.rawValue)
  }
}
