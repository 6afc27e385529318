package app.graphql.ledger

import M4.a
import M4.b
import M4.t
import M4.z_2
import graphql.types.BigIntScalar
import graphql.types.DateScalar
import graphql.types.IdScalar
import graphql.types.PrepayCreditTransferType
import graphql.types.PrepayPaymentLedgerType
import graphql.types.PrepayPaymentType
import graphql.types.StringScalar

object PaymentLedgerSelections {
    /**
     * These keys (id, amount, paymentDate, utrn) are the shape creditTransferFields aliases onto,
     * so renaming one here needs the matching alias there.
     */
    private val paymentFields: List<z_2> = listOf(
        t.a_2("id", IdScalar.type.b()).c(),
        t.a_2("amount", BigIntScalar.type.b()).c(),
        t.a_2("paymentDate", DateScalar.type.b()).c(),
        t.a_2("utrn", StringScalar.type.b()).c(),
    )

    // Credit transfers are aliased onto the same shape as payments
    private val creditTransferFields: List<z_2> = listOf(
        t.a_2("id", IdScalar.type.b()).c(),
        t.a_2("netAmount", BigIntScalar.type.b()).a("amount").c(),
        t.a_2("createdDate", DateScalar.type.b()).a("paymentDate").c(),
        t.a_2("utrn", StringScalar.type).c(),
    )

    /**
     * Payments and credit transfers are requested side by side, each list with its own field set.
     */
    private val ledgerFields: List<z_2> = listOf(
        t.a_2("payments", PrepayPaymentType.type.a()).e(
            paymentFields
        ).c(),
        t.a_2("creditTransfers", PrepayCreditTransferType.type.a()).e(
            creditTransferFields
        ).c(),
    )

    val rootSelections: List<z_2> = listOf(
        t.a_2("paymentLedger", PrepayPaymentLedgerType.type).e(
            ledgerFields
        ).c(),
    )
}
