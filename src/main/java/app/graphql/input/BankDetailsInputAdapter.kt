/*
 * Writes an UpdateAccountPaymentInput as JSON; the adapter cannot read it back. toJson visits nine
 * string fields in a fixed order. For each one it writes the name and value only when the field
 * holds Optional.Present, so each field's Optional state decides whether it is sent.
 */
package app.graphql.input

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import app.schema.UpdateAccountPaymentInput

object BankDetailsInputAdapter : Adapter<UpdateAccountPaymentInput> {
    /**
     * Always throws IllegalStateException, because this adapter supports writing only.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateAccountPaymentInput {
        error("Input type used in output position")
    }

    /**
     * The caller opens and closes the JSON object; this method only adds name/value pairs inside
     * it.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateAccountPaymentInput,
    ) {
        // Only fields that were explicitly set are written
        if (value.accountNumber is Optional.Present) {
            writer.name("accountNumber")
            // present() unwraps the Optional.Present value before NullableStringAdapter writes it.
            // Present(null) is therefore sent as an explicit JSON null, while Optional.Absent
            // leaves the key out entirely.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.accountNumber)
        }
        // Example: holderName = Optional.Present("A") with every other field Absent produces just
        // "holderName": "A".
        if (value.holderName is Optional.Present) {
            writer.name("holderName")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.holderName)
        }
        if (value.address1 is Optional.Present) {
            writer.name("address1")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.address1)
        }
        if (value.address2 is Optional.Present) {
            writer.name("address2")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.address2)
        }
        if (value.address3 is Optional.Present) {
            writer.name("address3")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.address3)
        }
        if (value.postcode is Optional.Present) {
            writer.name("postcode")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.postcode)
        }
        if (value.city is Optional.Present) {
            writer.name("city")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city)
        }
        if (value.electricityIban is Optional.Present) {
            writer.name("electricityIban")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.electricityIban)
        }
        // This is the last of the nine checks. A field added to UpdateAccountPaymentInput is never
        // sent unless it gets a matching block here.
        if (value.gasIban is Optional.Present) {
            writer.name("gasIban")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.gasIban)
        }
    }
}
