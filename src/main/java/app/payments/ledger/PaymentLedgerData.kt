/*
 * Holds the parsed result of a payment-ledger fragment: an optional ledger with optional lists of
 * payments and credit transfers. Payment requires utrn while CreditTransfer allows it to be null,
 * matching the checks in their adapters.
 */
package app.payments.ledger

import com.apollographql.apollo.api.Fragment
import kotlinx.datetime.LocalDate

data class PaymentLedgerData(
    val paymentLedger: PaymentLedger?,
) : Fragment.Data {
    // String form carries the fragment's name
    override fun toString(): String = "PaymentLedger(paymentLedger=$paymentLedger)"

    data class PaymentLedger(
        val payments: List<Payment?>?,
        val creditTransfers: List<CreditTransfer?>?,
    )

    data class Payment(
        val id: String,
        val amount: Long,
        val paymentDate: LocalDate,
        val utrn: String,
    )

    data class CreditTransfer(
        val id: String,
        val amount: Long,
        val paymentDate: LocalDate,
        val utrn: String?,
    )
}
