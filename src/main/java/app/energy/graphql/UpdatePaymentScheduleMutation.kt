package app.energy.graphql

import M4.C_2
import M4.Q_2
import M4.a_2
import M4.d
import M4.t
import Q4.g_2
import app.graphql.adapter2.PaymentScheduleInputAdapter
import app.graphql.adapter2.UpdatePaymentScheduleAdapter
import graphql.queries.PaymentScheduleSelections
import app.graphql2.MutationOperation
import app.graphql2.UpdatePaymentSchedulePaymentAmountInput
import app.graphql2.UpdatePaymentSchedulePaymentDayInput

/**
 * The amount and day updates travel in one request, with one input variable for each root field.
 */
data class UpdatePaymentScheduleMutation(val amount: UpdatePaymentSchedulePaymentAmountInput, val day: UpdatePaymentSchedulePaymentDayInput) :
    Q_2<UpdatePaymentScheduleMutation.Data> {
    override fun a(): a_2<Data> {
        return UpdatePaymentScheduleAdapter.d()
    }

    override fun b(): String {
        return "d4db71437acd0081e67881b7655c713763b49e0adf69e88a9cf3d5ff46f7d645"
    }

    override fun c(): String {
        return query
    }

    override fun d(writer: g_2, customScalarAdapters: C_2, withDefaultValues: Boolean) {
        PaymentScheduleInputAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    companion object {
        val query: String
            get() = "mutation UpdatePaymentSchedule(\$amount: UpdatePaymentSchedulePaymentAmountInput!, \$day: UpdatePaymentSchedulePaymentDayInput!) { updatePaymentSchedulePaymentAmount(input: \$amount) { paymentSchedule { paymentAmount id __typename } } updatePaymentSchedulePaymentDay(input: \$day) { paymentSchedule { paymentDay id __typename } } }"
    }

    override fun e(): t {
        return t.a_2("data", MutationOperation.mutationType).e(PaymentScheduleSelections.selections).c()
    }

    override fun f(): String {
        // Must match the operation name declared in the query text.
        return "UpdatePaymentSchedule"
    }

    data class PaymentSchedule(
        val paymentAmount: Int, val id: String, val __typename: String
    )

    /**
     * Kept apart from PaymentSchedule because this result selects paymentDay, which may be null,
     * instead of paymentAmount.
     */
    data class PaymentSchedule1(val paymentDay: Int?, val id: String, val __typename: String)

    data class UpdatePaymentSchedulePaymentAmount(val paymentSchedule: PaymentSchedule?)

    data class UpdatePaymentSchedulePaymentDay(val paymentSchedule: PaymentSchedule1?)

    /**
     * Either root result may be null, so a caller must check each update on its own.
     */
    data class Data(
        val updatePaymentSchedulePaymentAmount: UpdatePaymentSchedulePaymentAmount?,
        val updatePaymentSchedulePaymentDay: UpdatePaymentSchedulePaymentDay?
    ) : Q_2.a_2
}
