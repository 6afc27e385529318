package app.account.queries

import app.banking.AccountFields
import app.banking.PaymentScheduleConnectionTypeConnection
import app.banking.QuerySchema
import app.banking.StringType
import graphql.selections.PaymentScheduleSelections

/**
 * Same account and payment-schedule shape as PaymentSchedulesQuerySelections, but active,
 * includeDormant and ledgerNumber are named here instead of being fixed literals, and ledgerNumber
 * is added.
 */
object PaymentSchedulesFilteredQuerySelections {
    /**
     * "__typename" sits beside the inline fragment on PaymentScheduleConnectionTypeConnection so
     * the response can be matched to that type.
     */
    private val connectionSelections: List<M4.z_2> =
        listOf(
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
            M4.u_2.a_2(
                "PaymentScheduleConnectionTypeConnection",
                listOf("PaymentScheduleConnectionTypeConnection")
            ).b(PaymentScheduleSelections.paymentScheduleFields).a()
        )

    /**
     * Only the page size is fixed here: at most 10 schedules per request.
     */
    private val paymentSchedulesSelections: List<M4.z_2> =
        listOf(
            M4.t.a_2("paymentSchedules", PaymentScheduleConnectionTypeConnection.type)
                .b(
                    listOf(
                        M4.p_2.a_2(AccountFields.activePaymentSchedulesArgument).b(M4.B_2("active")).a(),
                        M4.p_2.a_2(AccountFields.firstPaymentSchedulesArgument).b(10).a(),
                        M4.p_2.a_2(AccountFields.includeDormantPaymentSchedulesArgument).b(M4.B_2("includeDormant")).a(),
                        M4.p_2.a_2(AccountFields.ledgerNumberPaymentSchedulesArgument).b(M4.B_2("ledgerNumber")).a()
                    )
                )
                .e(connectionSelections)
                .c(),
            M4.t.a_2("number", StringType.type).c(),
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
        )

    val accountSelections: List<M4.z_2> =
        listOf(
            M4.t.a_2("account", AccountFields.type)
                .b(listOf(M4.p_2.a_2(QuerySchema.accountNumberArgument).b(M4.B_2("accountNumber")).a()))
                .e(paymentSchedulesSelections)
                .c()
        )
}
