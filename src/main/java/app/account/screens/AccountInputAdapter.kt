/*
 * Serializes a SetUpDirectDebitInstructionInput into GraphQL request JSON as a sequence of
 * name/value pairs. fromJson always throws, because this type is only ever sent and never read
 * back. Required fields are written unconditionally, while Optional fields are written only when
 * Present. The nested bank details and owners are handed to BankDetailsInputAdapter and
 * OwnerInputAdapter. toJson opens no object of its own, so the caller must supply the enclosing
 * braces, for example through obj().
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import J4.DateTimeAdapter
import app.banking.SetUpDirectDebitInstructionInput

object AccountInputAdapter : Adapter<SetUpDirectDebitInstructionInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SetUpDirectDebitInstructionInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetUpDirectDebitInstructionInput,
    ) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        // An Absent value leaves the key out entirely, while Present(null) sends an explicit JSON
        // null.
        if (value.ledgerNumber is Optional.Present) {
            writer.name("ledgerNumber")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.ledgerNumber as Optional.Present,
            )
        }
        writer.name("validFrom")
        DateTimeAdapter.toJson(writer, customScalarAdapters, value.validFrom)
        writer.name("bankDetails")
        // obj() writes the braces around the bare pairs that BankDetailsInputAdapter emits.
        BankDetailsInputAdapter.obj().toJson(writer, customScalarAdapters, value.bankDetails)
        if (value.owners is Optional.Present) {
            writer.name("owners")
            // Read the wrappers from the inside out: each owner is an object or null, inside a
            // list that may itself be null. For example, Present(listOf(a, null)) writes "owners":
            // [{...}, null].
            OwnerInputAdapter.obj().nullable().list().nullable().present()
                .toJson(writer, customScalarAdapters, value.owners as Optional.Present)
        }
    }
}
