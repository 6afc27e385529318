/*
 * Converts one credit-transfer record between JSON and PaymentLedgerData.CreditTransfer in both
 * directions. fromJson scans the object's fields by name into local variables, then checks the
 * required ones before building the result; toJson writes the same four fields back in a fixed
 * order. Unlike PaymentAdapter, utrn is optional here and may be absent or null.
 */
package app.payments.ledger

import adapters.DateAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import kotlinx.datetime.LocalDate

object CreditTransferAdapter : Adapter<PaymentLedgerData.CreditTransfer> {
    /**
     * Order matters: selectName returns an index into this list and the when branches depend on
     * it, so 0 is id and 3 is utrn.
     */
    private val FIELD_NAMES =
        listOf(
            "id",
            "amount",
            "paymentDate",
            "utrn",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PaymentLedgerData.CreditTransfer {
        var id: String? = null
        var amount: Long? = null
        var paymentDate: LocalDate? = null
        var utrn: String? = null
        // Keeps reading until selectName returns an index outside 0..3, which ends this object's
        // fields.
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> amount = LongAdapter.fromJson(reader, customScalarAdapters)
                2 -> paymentDate = DateAdapter.fromJson(reader, customScalarAdapters)
                // utrn uses the nullable string adapter, so an explicit JSON null leaves it null,
                // and it is not checked after the loop.
                3 -> utrn = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        // missingField never returns, so an object lacking id, amount or paymentDate fails instead
        // of producing a partial record, and past these checks the compiler treats the three
        // locals as non-null for the constructor.
        if (id == null) {
            missingField(reader, "id")
        }
        if (amount == null) {
            missingField(reader, "amount")
        }
        if (paymentDate == null) {
            missingField(reader, "paymentDate")
        }
        return PaymentLedgerData.CreditTransfer(
            id = id,
            amount = amount,
            paymentDate = paymentDate,
            utrn = utrn,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PaymentLedgerData.CreditTransfer,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("amount")
        LongAdapter.toJson(writer, customScalarAdapters, value.amount)
        writer.name("paymentDate")
        DateAdapter.toJson(writer, customScalarAdapters, value.paymentDate)
        writer.name("utrn")
        // A null utrn is written as JSON null rather than left out, so the key is always present
        // in the output.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.utrn)
    }
}
