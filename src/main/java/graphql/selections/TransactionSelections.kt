/*
 * Builds the selection for a polymorphic transaction: __typename plus one inline fragment for each
 * concrete type, Payment, Refund, Credit and Charge. Each branch nests a second fragment on
 * TransactionType, whose possible types cover all four, and selects amounts under it. Payment and
 * Refund read the net figure, while Credit and Charge read the gross one. The __typename at each
 * level lets the response parser decide which fragment applies.
 */
package graphql.selections

import app.banking.StringType
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object TransactionSelections {
    /**
     * Net amounts are requested for payments.
     */
    private val paymentTransactionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "TransactionType",
            listOf("Charge", "Credit", "Payment", "Refund"),
        ).selections(NetAmountSelections.amountsFields).build(),
    )

    /**
     * Same content as paymentTransactionFields, so refunds also read the net amount.
     */
    private val refundTransactionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "TransactionType",
            listOf("Charge", "Credit", "Payment", "Refund"),
        ).selections(NetAmountSelections.amountsFields).build(),
    )

    /**
     * Same content as chargeTransactionFields, so credits read the gross amount through
     * GrossAmountSelections.
     */
    private val creditTransactionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "TransactionType",
            listOf("Charge", "Credit", "Payment", "Refund"),
        ).selections(GrossAmountSelections.amountsFields).build(),
    )

    private val chargeTransactionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "TransactionType",
            listOf("Charge", "Credit", "Payment", "Refund"),
        ).selections(GrossAmountSelections.amountsFields).build(),
    )

    /**
     * For example, a response whose __typename is Credit matches only the Credit fragment. It then
     * matches the inner TransactionType fragment, since Credit is one of its possible types, so
     * amounts.gross is read and net is never requested.
     */
    val transactionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder("Payment", listOf("Payment"))
            .selections(paymentTransactionFields).build(),
        CompiledFragment.Builder("Refund", listOf("Refund"))
            .selections(refundTransactionFields).build(),
        CompiledFragment.Builder("Credit", listOf("Credit"))
            .selections(creditTransactionFields).build(),
        CompiledFragment.Builder("Charge", listOf("Charge"))
            .selections(chargeTransactionFields).build(),
    )
}
