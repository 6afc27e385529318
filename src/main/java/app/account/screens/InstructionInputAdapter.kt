/*
 * Writes a StorePaymentInstructionInput as request JSON pairs: four required fields in a fixed
 * order, followed by an optional ledger number. validFrom goes through DateTimeAdapter and
 * instructionType through InstructionTypeAdapter. Nothing is read back, fromJson always throws,
 * and the caller supplies the surrounding braces.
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
import J4.DateTimeAdapter
import app.banking.StorePaymentInstructionInput

object InstructionInputAdapter : Adapter<StorePaymentInstructionInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): StorePaymentInstructionInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StorePaymentInstructionInput,
    ) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("instructionType")
        // There is no nullable() wrapper here, so an instructionType value is written on every
        // call.
        InstructionTypeAdapter.toJson(writer, customScalarAdapters, value.instructionType)
        writer.name("validFrom")
        DateTimeAdapter.toJson(writer, customScalarAdapters, value.validFrom)
        writer.name("vendorReference")
        StringAdapter.toJson(writer, customScalarAdapters, value.vendorReference)
        // Omitted when Absent. Present(null) is sent as an explicit null, which is distinct from
        // leaving the key out.
        if (value.ledgerNumber is Optional.Present) {
            writer.name("ledgerNumber")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.ledgerNumber as Optional.Present,
            )
        }
    }
}
