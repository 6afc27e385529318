/*
 * Converts the PaymentFrequencyOptions enum to and from a JSON string. fromJson passes the string
 * token to safeValueOf, and toJson writes the enum's rawValue.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.banking.PaymentFrequencyOptions

public object ScopeKindAdapter : Adapter<PaymentFrequencyOptions> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentFrequencyOptions {
    // The !! throws if the token is JSON null; nullable fields need the nullable() wrapper.
    val rawValue = reader.nextString()!!
    return PaymentFrequencyOptions.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaymentFrequencyOptions,
  ) {
    writer.value(value.rawValue)
  }
}
