/*
 * Maps the payment reference object of GetBankTransferDetailsQuery between JSON and
 * GetBankTransferDetailsQuery.PaymentReference; the object holds one nullable reference string.
 * BankTransferDetailsAdapter reaches this adapter through obj() and nullable().
 */
package app.graphql.adapter2

import app.energy.graphql.GetBankTransferDetailsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PaymentReferenceAdapter : Adapter<GetBankTransferDetailsQuery.PaymentReference> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBankTransferDetailsQuery.PaymentReference {
        var reference: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only the reference name matches, as case 0, and any other selectName result ends
                // the loop; an empty object yields PaymentReference(reference=null).
                0 -> reference = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetBankTransferDetailsQuery.PaymentReference(reference = reference)
    }

    /**
     * Writes reference even when it is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBankTransferDetailsQuery.PaymentReference) {
        writer.name("reference")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.reference)
    }

    private val RESPONSE_NAMES = listOf("reference")
}
