/*
 * Converts the PaymentType enum to and from a JSON string. fromJson passes the string token to
 * safeValueOf, and toJson writes rawValue; InstructionInputAdapter2 uses it to write
 * instructionType.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.banking.PaymentType

public object InstructionTypeAdapter : Adapter<PaymentType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentType {
    // The !! throws when the token is JSON null, because this adapter handles only non-null
    // values.
    val rawValue = reader.nextString()!!
    return PaymentType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaymentType,
  ) {
    writer.value(value.rawValue)
  }
}
