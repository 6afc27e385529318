/*
 * Serializes a CreateKonbiniPaymentMethodInput to JSON for sending and refuses to read one back.
 * toJson writes accountNumber and then paymentDay as name/value pairs. A field that is Present but
 * holds null is written as an explicit JSON null by the nullable adapters.
 */
package accountupdate

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import app.graphql.schema.CreateKonbiniPaymentMethodInput

object AccountUpdateInputAdapter : Adapter<CreateKonbiniPaymentMethodInput> {
    /**
     * Always throws, so this adapter can only write.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CreateKonbiniPaymentMethodInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateKonbiniPaymentMethodInput,
    ) {
        // Fields that are not Optional.Present are left out of the output entirely, not written as null.
        if (value.accountNumber is Optional.Present) {
            // The field name has to be written before its value.
            writer.name("accountNumber")
            // present() lets the nullable adapter take the Optional as it is, so
            // value.accountNumber needs no unwrapping.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.accountNumber)
        }

        if (value.paymentDay is Optional.Present) {
            writer.name("paymentDay")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.paymentDay)
        }
    }
}
