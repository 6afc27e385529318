/*
 * Writes a BankDetailsInput as a GraphQL input object for Apollo. Only fields that are
 * Optional.Present are written, so absent fields leave no key, while present ones, even an
 * explicit null, go through the nullable string adapter. Reading is refused, because the type is
 * only ever sent.
 */
package app.accountinput

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import schema.BankDetailsInput

object BankAccountInputAdapter : Adapter<BankDetailsInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BankDetailsInput {
        // Input objects are only sent in requests and never parsed from responses, so any attempt
        // to read one fails at once.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BankDetailsInput) {
        // The key must be written before its value. Absent omits "accountHolder" entirely, while
        // Present(null) writes "accountHolder": null.
        if (value.accountHolder is Optional.Present) {
            writer.name("accountHolder")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.accountHolder)
        }
        if (value.iban is Optional.Present) {
            writer.name("iban")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.iban)
        }
        if (value.accountNumber is Optional.Present) {
            writer.name("accountNumber")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.accountNumber
            )
        }
        if (value.bankCode is Optional.Present) {
            writer.name("bankCode")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.bankCode)
        }
        if (value.branchCode is Optional.Present) {
            writer.name("branchCode")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.branchCode
            )
        }
        // The same pattern repeats for every field. Keys come out in code order: accountHolder,
        // iban, accountNumber, bankCode, branchCode, accountType.
        if (value.accountType is Optional.Present) {
            writer.name("accountType")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.accountType)
        }
    }
}
