/*
 * Top-level adapter for the fragment data: it reads the single paymentLedger field, delegates its
 * contents to PaymentLedgerAdapter, and writes it back the same way. Because the ledger is
 * nullable and never checked, input without it parses to PaymentLedgerData with a null
 * paymentLedger.
 */
package app.payments.ledger

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PaymentLedgerDataAdapter : Adapter<PaymentLedgerData> {
    private val FIELD_NAMES =
        listOf(
            "paymentLedger",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PaymentLedgerData {
        var paymentLedger: PaymentLedgerData.PaymentLedger? = null
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj() handles the braces of the nested ledger object, and nullable() accepts
                // JSON null for it.
                0 -> paymentLedger = PaymentLedgerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        return PaymentLedgerData(
            paymentLedger = paymentLedger,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PaymentLedgerData,
    ) {
        writer.name("paymentLedger")
        // A null ledger is written as JSON null, so the paymentLedger key is always present.
        PaymentLedgerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.paymentLedger)
    }
}
