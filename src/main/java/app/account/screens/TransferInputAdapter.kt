/*
 * Serializes InitiateStandalonePaymentInput as JSON object fields for sending. accountNumber,
 * amount and description are always written, and collectionMethod and ledgerNumber only when
 * Optional.Present. For example, accountNumber "A-1", amount 500, description "x",
 * collectionMethod Absent and ledgerNumber Present(null) give four keys, with ledgerNumber set to
 * null. The caller opens and closes the object.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import app.banking.InitiateStandalonePaymentInput

public object TransferInputAdapter : Adapter<InitiateStandalonePaymentInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InitiateStandalonePaymentInput {
    // Decoding this input type is not supported and always throws.
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InitiateStandalonePaymentInput,
  ) {
    writer.name("accountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    writer.name("amount")
    // amount is a Kotlin Int written as a JSON number by IntAdapter, so it cannot hold a
    // fractional value.
    IntAdapter.toJson(writer, customScalarAdapters, value.amount)
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
    if (value.collectionMethod is Optional.Present) {
      writer.name("collectionMethod")
      // present() unwraps the Optional, nullable() writes JSON null for Present(null), and any
      // other value goes to TypeEnumAdapter.
      TypeEnumAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.collectionMethod)
    }
    // Absent leaves ledgerNumber out of the JSON; Present(null) sends an explicit null.
    if (value.ledgerNumber is Optional.Present) {
      writer.name("ledgerNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ledgerNumber)
    }
  }
}
