/*
 * Writes a BankDetailsInput as bare name/value pairs with no enclosing braces, so it must run
 * inside an object its caller opens; AccountInputAdapter reaches it through obj(). Every field is
 * an Optional nullable string, so each one is emitted only when Present. If all six fields are
 * Absent, the caller ends up with an empty object {}. Reading the type back is not supported, and
 * fromJson always throws.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import app.banking.BankDetailsInput

object BankDetailsInputAdapter : Adapter<BankDetailsInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): BankDetailsInput {
        // This is reached only if the type is used where a response is parsed; there is no
        // decoding path.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BankDetailsInput,
    ) {
        // present() adapts the nullable string adapter to take the Optional.Present wrapper
        // itself, which is why the value is cast rather than unwrapped.
        if (value.accountHolder is Optional.Present) {
            writer.name("accountHolder")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.accountHolder as Optional.Present,
            )
        }
        if (value.iban is Optional.Present) {
            writer.name("iban")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.iban as Optional.Present,
            )
        }
        if (value.accountNumber is Optional.Present) {
            writer.name("accountNumber")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.accountNumber as Optional.Present,
            )
        }
        if (value.bankCode is Optional.Present) {
            writer.name("bankCode")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.bankCode as Optional.Present,
            )
        }
        if (value.branchCode is Optional.Present) {
            writer.name("branchCode")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.branchCode as Optional.Present,
            )
        }
        // Fields appear in this fixed order, and a Present(null) here still produces
        // "accountType": null.
        if (value.accountType is Optional.Present) {
            writer.name("accountType")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.accountType as Optional.Present,
            )
        }
    }
}
