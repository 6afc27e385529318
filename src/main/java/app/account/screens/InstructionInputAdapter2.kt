/*
 * Serializes GetEmbeddedSecretForNewPaymentInstructionInput as the fields of a JSON object, for
 * use as input only. The two required fields are always written, and ledgerNumber only when it is
 * Optional.Present. The method writes only name/value pairs, so the caller must open and close the
 * enclosing object.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import app.banking.GetEmbeddedSecretForNewPaymentInstructionInput

public object InstructionInputAdapter2 :
    Adapter<GetEmbeddedSecretForNewPaymentInstructionInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetEmbeddedSecretForNewPaymentInstructionInput {
    // Input objects are only ever sent, never read back, so any attempt to decode one throws
    // IllegalStateException.
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetEmbeddedSecretForNewPaymentInstructionInput,
  ) {
    // Each value must follow its name, because JsonWriter pairs a value with the name written just
    // before it.
    writer.name("accountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    writer.name("instructionType")
    InstructionTypeAdapter.toJson(writer, customScalarAdapters, value.instructionType)
    // Absent omits the key entirely, while Present(null) writes an explicit JSON null, which lets
    // the caller tell the server "not given" apart from "cleared".
    if (value.ledgerNumber is Optional.Present) {
      writer.name("ledgerNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ledgerNumber)
    }
  }
}
