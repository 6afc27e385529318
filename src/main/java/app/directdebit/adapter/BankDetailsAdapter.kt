/*
 * Maps the validateBankDetails payload of the bank-details mutation to and from JSON, and
 * DirectDebitResponseAdapter nests it inside the mutation data. fromJson fills three locals from
 * whichever listed names appear and then builds the model. toJson writes the same three names back
 * in list order.
 */
package app.directdebit.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.list
import app.billing.graphql.VerifyBankDetailsMutation

/** Reads and writes the bank details check; all fields are nullable. */
object BankDetailsAdapter : Adapter<VerifyBankDetailsMutation.ValidateBankDetails> {
    /**
     * The positions here are the indices that fromJson's when branches match, so reordering this
     * list alone would swap fields.
     */
    private val RESPONSE_NAMES = listOf("bankName", "bic", "availableDebitSchemes")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): VerifyBankDetailsMutation.ValidateBankDetails {
        // Each local starts as null, so a field absent from the response ends up null in the model
        // instead of failing.
        var bankName: String? = null
        var bic: String? = null
        var availableDebitSchemes: List<String?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> bankName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> bic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Nullable list of nullable strings
                2 -> availableDebitSchemes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No missingField checks are needed, because every property accepts null.
        return VerifyBankDetailsMutation.ValidateBankDetails(
            bankName = bankName,
            bic = bic,
            availableDebitSchemes = availableDebitSchemes,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VerifyBankDetailsMutation.ValidateBankDetails,
    ) {
        // Every key is written even when its value is null, so the output always carries all three
        // keys.
        writer.name("bankName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bankName)
        writer.name("bic")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bic)
        writer.name("availableDebitSchemes")
        NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.availableDebitSchemes)
    }
}
