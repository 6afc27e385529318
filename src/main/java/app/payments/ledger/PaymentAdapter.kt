/*
 * Reads and writes one ledger payment as JSON, mapping it to PaymentLedgerData.Payment. The parse
 * loop collects id, amount, paymentDate and utrn by their position in FIELD_NAMES, after which all
 * four must have been set; toJson emits the four fields in the same order. It differs from
 * CreditTransferAdapter in treating utrn as mandatory.
 */
package app.payments.ledger

import adapters.DateAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import kotlinx.datetime.LocalDate

object PaymentAdapter : Adapter<PaymentLedgerData.Payment> {
    /**
     * Positions here must match the when branches below: index 0 fills id, 1 amount, 2
     * paymentDate, 3 utrn.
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
    ): PaymentLedgerData.Payment {
        var id: String? = null
        var amount: Long? = null
        var paymentDate: LocalDate? = null
        var utrn: String? = null
        // Ends as soon as selectName yields an index with no branch.
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> amount = LongAdapter.fromJson(reader, customScalarAdapters)
                2 -> paymentDate = DateAdapter.fromJson(reader, customScalarAdapters)
                // utrn is read with the non-null StringAdapter, matching Payment's non-null utrn
                // property.
                3 -> utrn = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        if (id == null) {
            missingField(reader, "id")
        }
        if (amount == null) {
            missingField(reader, "amount")
        }
        if (paymentDate == null) {
            missingField(reader, "paymentDate")
        }
        // Because utrn is required, a payment object without it fails the whole parse through
        // missingField, which never returns. Together the four checks let each local be passed as
        // non-null to the constructor.
        if (utrn == null) {
            missingField(reader, "utrn")
        }
        return PaymentLedgerData.Payment(
            id = id,
            amount = amount,
            paymentDate = paymentDate,
            utrn = utrn,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PaymentLedgerData.Payment,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("amount")
        LongAdapter.toJson(writer, customScalarAdapters, value.amount)
        writer.name("paymentDate")
        DateAdapter.toJson(writer, customScalarAdapters, value.paymentDate)
        writer.name("utrn")
        StringAdapter.toJson(writer, customScalarAdapters, value.utrn)
    }
}
