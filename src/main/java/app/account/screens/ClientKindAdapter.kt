/*
 * Converts the PaymentInstructionOwnerType enum to and from a JSON string. fromJson passes the
 * string it reads to safeValueOf, and toJson writes the enum's rawValue, so both directions use
 * the same raw text.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.banking.PaymentInstructionOwnerType

public object ClientKindAdapter : Adapter<PaymentInstructionOwnerType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentInstructionOwnerType {
    // The !! throws if the token is JSON null, so a nullable field needs a nullable wrapper, as
    // OwnerInputAdapter applies.
    val rawValue = reader.nextString()!!
    return PaymentInstructionOwnerType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaymentInstructionOwnerType,
  ) {
    writer.value(value.rawValue)
  }
}
