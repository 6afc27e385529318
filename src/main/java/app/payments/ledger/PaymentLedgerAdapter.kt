/*
 * Converts the ledger object that holds two lists, payments and creditTransfers, handing each
 * element to PaymentAdapter or CreditTransferAdapter. Both lists are optional and may contain null
 * entries, so nothing is checked after parsing.
 */
package app.payments.ledger

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PaymentLedgerAdapter : Adapter<PaymentLedgerData.PaymentLedger> {
    private val FIELD_NAMES =
        listOf(
            "payments",
            "creditTransfers",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PaymentLedgerData.PaymentLedger {
        var payments: List<PaymentLedgerData.Payment?>? = null
        var creditTransfers: List<PaymentLedgerData.CreditTransfer?>? = null
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Read inside out: obj() parses each element as an object, nullable() allows a
                // null element, list() reads the array, and the outer nullable() allows a null
                // array. For example, [{...}, null] yields a two-item list whose second item is
                // null.
                0 -> payments = PaymentAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> creditTransfers = CreditTransferAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        // With no missingField checks, a key absent from the JSON simply leaves its list null.
        return PaymentLedgerData.PaymentLedger(
            payments = payments,
            creditTransfers = creditTransfers,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PaymentLedgerData.PaymentLedger,
    ) {
        writer.name("payments")
        PaymentAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.payments)
        writer.name("creditTransfers")
        // Uses the same wrapper chain as parsing, so a null list is written as JSON null and null
        // elements are kept.
        CreditTransferAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.creditTransfers)
    }
}
