package app.account.queries

import app.banking.AccountFields
import app.banking.AccountPaymentConnectionTypeConnection
import app.banking.AccountPaymentConnectionTypeEdge
import app.banking.AccountPaymentStatusOptions
import app.banking.AccountPaymentTransactionTypeChoices
import app.banking.AccountPaymentType
import app.banking.BigIntScalar
import app.banking.DateScalar
import app.banking.IdType
import app.banking.QuerySchema
import app.banking.StringType

/**
 * Lists the account's pending payments; no cursor argument is sent, so only the first page can be
 * reached.
 */
object PendingPaymentsQuerySelections {
    private val paymentFields: List<M4.z_2> =
        listOf(
            M4.t.a_2("id", M4.v_2.b(IdType.type)).c(),
            M4.t.a_2("amount", M4.v_2.b(BigIntScalar.type)).c(),
            M4.t.a_2("paymentDate", M4.v_2.b(DateScalar.type)).c(),
            M4.t.a_2("status", AccountPaymentStatusOptions.type).c(),
            M4.t.a_2("transactionType", AccountPaymentTransactionTypeChoices.type).c()
        )

    private val nodeSelections: List<M4.z_2> =
        listOf(M4.t.a_2("node", AccountPaymentType.type).e(paymentFields).c())

    private val edgesSelections: List<M4.z_2> =
        listOf(
            M4.t.a_2("edges", M4.v_2.b(M4.v_2.a(AccountPaymentConnectionTypeEdge.type)))
                .e(nodeSelections)
                .c()
        )

    /**
     * Fixed to the first 5 payments whose status is "PENDING"; the status is written as a plain
     * string, so it must match the schema's enum spelling exactly. Account "number" and
     * "__typename" are read next to payments.
     */
    private val paymentsSelections: List<M4.z_2> =
        listOf(
            M4.t.a_2("payments", AccountPaymentConnectionTypeConnection.type)
                .b(
                    listOf(
                        M4.p_2.a_2(AccountFields.firstPaymentsArgument).b(5).a(),
                        M4.p_2.a_2(AccountFields.statusPaymentsArgument).b("PENDING").a()
                    )
                )
                .e(edgesSelections)
                .c(),
            M4.t.a_2("number", StringType.type).c(),
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
        )

    val accountSelections: List<M4.z_2> =
        listOf(
            M4.t.a_2("account", AccountFields.type)
                .b(listOf(M4.p_2.a_2(QuerySchema.accountNumberArgument).b(M4.B_2("accountNumber")).a()))
                .e(paymentsSelections)
                .c()
        )
}
