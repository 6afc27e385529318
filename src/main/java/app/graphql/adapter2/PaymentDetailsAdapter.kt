/*
 * Reads and writes the data object of GetBankTransferDetailsQuery, whose single
 * bankTransferDetails field is delegated to BankTransferDetailsAdapter. That adapter in turn uses
 * PaymentReferenceAdapter, giving a three-level chain from data down to the payment reference.
 */
package app.graphql.adapter2

import app.energy.graphql.GetBankTransferDetailsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PaymentDetailsAdapter : Adapter<GetBankTransferDetailsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBankTransferDetailsQuery.Data {
        var bankTransferDetails: GetBankTransferDetailsQuery.BankTransferDetails? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() enters the nested object and nullable() maps JSON null to null; an absent
                // field also leaves the result null.
                0 -> bankTransferDetails = BankTransferDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetBankTransferDetailsQuery.Data(
            bankTransferDetails = bankTransferDetails
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBankTransferDetailsQuery.Data) {
        // Always writes the name, with JSON null when bankTransferDetails is null.
        writer.name("bankTransferDetails")
        BankTransferDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bankTransferDetails)
    }

    private val RESPONSE_NAMES = listOf("bankTransferDetails")
}
