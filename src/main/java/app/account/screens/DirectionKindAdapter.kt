/*
 * Converts the MaximumRefundReasonChoices enum to and from a JSON string. fromJson passes the
 * string token to safeValueOf, and toJson writes the enum's rawValue.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.banking.MaximumRefundReasonChoices

public object DirectionKindAdapter : Adapter<MaximumRefundReasonChoices> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MaximumRefundReasonChoices {
    // A JSON null here fails at the !! rather than being passed on, so nullable fields must wrap
    // this adapter with nullable().
    val rawValue = reader.nextString()!!
    return MaximumRefundReasonChoices.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MaximumRefundReasonChoices,
  ) {
    writer.value(value.rawValue)
  }
}
