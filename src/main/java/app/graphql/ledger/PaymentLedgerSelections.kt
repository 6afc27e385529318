/*
 * Builds a fixed, compiled GraphQL selection tree for a paymentLedger field that holds payments
 * and credit transfers. The credit-transfer fields are aliased to the payment field names, so both
 * lists give entries with id, amount, paymentDate and utrn. The lists are built bottom-up, and
 * each val uses the ones declared before it. For that reason, reordering the declarations would
 * leave a later list pointing at one that is not yet set.
 */
package app.graphql.ledger

import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import graphql.types.BigIntScalar
import graphql.types.DateScalar
import graphql.types.IdScalar
import graphql.types.PrepayCreditTransferType
import graphql.types.PrepayPaymentLedgerType
import graphql.types.PrepayPaymentType
import graphql.types.StringScalar

object PaymentLedgerSelections {
    /**
     * Every payment field is non-null, including utrn.
     */
    private val paymentFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("amount", BigIntScalar.type.notNull()).build(),
        CompiledField.Builder("paymentDate", DateScalar.type.notNull()).build(),
        CompiledField.Builder("utrn", StringScalar.type.notNull()).build(),
    )

    // Credit transfers are aliased onto the same shape as payments
    private val creditTransferFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("netAmount", BigIntScalar.type.notNull()).alias("amount").build(),
        CompiledField.Builder("createdDate", DateScalar.type.notNull()).alias("paymentDate").build(),
        CompiledField.Builder("utrn", StringScalar.type).build(),
    )

    /**
     * Both lists are nullable. In credit transfers utrn is nullable, while in payments it is not,
     * so any shared reader must accept a null utrn.
     */
    private val ledgerFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("payments", PrepayPaymentType.type.list()).selections(
            paymentFields
        ).build(),
        CompiledField.Builder("creditTransfers", PrepayCreditTransferType.type.list()).selections(
            creditTransferFields
        ).build(),
    )

    /**
     * rootSelections is the only public member. paymentLedger itself is nullable.
     */
    val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("paymentLedger", PrepayPaymentLedgerType.type).selections(
            ledgerFields
        ).build(),
    )
}
