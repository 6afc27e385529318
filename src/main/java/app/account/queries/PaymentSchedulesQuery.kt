package app.account.queries

import app.banking.AccountFields
import app.banking.PaymentScheduleConnectionTypeConnection
import app.banking.QuerySchema
import app.banking.StringType
import graphql.selections.PaymentScheduleSelections

/**
 * Unfiltered variant: schedules are always requested with active true, includeDormant false and no
 * ledgerNumber argument.
 */
object PaymentSchedulesQuerySelections {
    private val connectionSelections: List<M4.z_2> =
        listOf(
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
            M4.u_2.a_2(
                "PaymentScheduleConnectionTypeConnection",
                listOf("PaymentScheduleConnectionTypeConnection")
            ).b(PaymentScheduleSelections.paymentScheduleFields).a()
        )

    /**
     * These arguments are literals, so every caller gets the same first page of up to 10 active,
     * non-dormant schedules; changing them changes it for all callers.
     */
    private val paymentSchedulesSelections: List<M4.z_2> =
        listOf(
            M4.t.a_2("paymentSchedules", PaymentScheduleConnectionTypeConnection.type)
                .b(
                    listOf(
                        M4.p_2.a_2(AccountFields.activePaymentSchedulesArgument).b(true).a(),
                        M4.p_2.a_2(AccountFields.firstPaymentSchedulesArgument).b(10).a(),
                        M4.p_2.a_2(AccountFields.includeDormantPaymentSchedulesArgument).b(false).a()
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
