/*
 * Converts the bankTransferDetails object of the bank-transfer query between JSON and
 * GetBankTransferDetailsQuery.BankTransferDetails. fromJson matches field names against
 * RESPONSE_NAMES and hands the nested paymentReference object to PaymentReferenceAdapter. toJson
 * writes the same five fields back in list order. Callers such as PaymentDetailsAdapter wrap this
 * adapter with obj(), which enters and leaves the surrounding JSON object, so neither method opens
 * or closes it.
 */
package app.graphql.adapter2

import app.energy.graphql.GetBankTransferDetailsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object BankTransferDetailsAdapter : Adapter<GetBankTransferDetailsQuery.BankTransferDetails> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBankTransferDetailsQuery.BankTransferDetails {
        // Every field starts as null, so a field missing from the response stays null in the
        // result instead of causing a failure.
        var accountHolder: String? = null
        var iban: String? = null
        var bic: String? = null
        var bankName: String? = null
        var paymentReference: GetBankTransferDetailsQuery.PaymentReference? = null
        while (true) {
            // selectName gives the matched name's position in RESPONSE_NAMES, so cases 0 to 4 must
            // keep that list's order; any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> accountHolder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> iban = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> bic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> bankName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj() enters the nested JSON object, and nullable() turns a JSON null into a
                // null reference without calling PaymentReferenceAdapter.
                4 -> paymentReference = PaymentReferenceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetBankTransferDetailsQuery.BankTransferDetails(
            accountHolder = accountHolder,
            iban = iban,
            bic = bic,
            bankName = bankName,
            paymentReference = paymentReference
        )
    }

    /**
     * Writes all five names even when a value is null, emitting JSON null for it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBankTransferDetailsQuery.BankTransferDetails) {
        writer.name("accountHolder")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountHolder)
        writer.name("iban")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.iban)
        writer.name("bic")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bic)
        writer.name("bankName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bankName)
        writer.name("paymentReference")
        PaymentReferenceAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.paymentReference)
    }

    private val RESPONSE_NAMES = listOf("accountHolder", "iban", "bic", "bankName", "paymentReference")
}
