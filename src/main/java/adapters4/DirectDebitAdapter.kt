/*
 * Sends a CreateDirectDebitInstructionInput with three fields: the account number, the bank
 * details as a nested object, and an optional owners list. fromJson always throws because this
 * type only travels outward.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import app.energy.control.CreateDirectDebitInstructionInput

public object DirectDebitAdapter : Adapter<CreateDirectDebitInstructionInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateDirectDebitInstructionInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateDirectDebitInstructionInput,
  ) {
    writer.name("accountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

    writer.name("directDebitInstruction")
    // obj() wraps BankAccountAdapter's fields in their own begin and end object, since that
    // adapter writes only names and values.
    BankAccountAdapter.obj().toJson(writer, customScalarAdapters, value.directDebitInstruction)

    // The chain reads from the inside out. Each owner is a nested object that may be null, the
    // list itself may be null, and present() unwraps the Optional. An Absent value omits the key.
    if (value.owners is Optional.Present) {
      writer.name("owners")
      OwnerInputAdapter.obj().nullable().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.owners)
    }
  }
}
