package account.tariffcodes

import app.energy.control.OperationInputs
import app.energy.control.UpdatePaymentSchedulePaymentAmountInput
import app.energy.control.UpdatePaymentSchedulePaymentDayInput
import app.graphql.adapters2.PaymentInputWriter
import app.graphql.adapters2.PaymentScheduleUpdateAdapter
import app.graphql4.UpdatePaymentScheduleMutation as UpdatePaymentScheduleSelections

/**
 * Both inputs are required, so the amount and the day are always sent together.
 */
data class UpdatePaymentScheduleMutation(
    val amount: UpdatePaymentSchedulePaymentAmountInput,
    val day: UpdatePaymentSchedulePaymentDayInput
) : M4.Q_2<UpdatePaymentScheduleMutation.Data> {

    override fun a(): M4.a_2<Data> = M4.b_2.d(PaymentScheduleUpdateAdapter, false)

    override fun b(): String = "d4db71437acd0081e67881b7655c713763b49e0adf69e88a9cf3d5ff46f7d645"

    override fun c(): String = document()

    override fun d(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        withDefaultValues: Boolean
    ) = PaymentInputWriter.writeAmountAndDay(writer, this, customScalarAdapters, withDefaultValues)

    override fun e(): M4.t = M4.t.a_2("data", OperationInputs.mutationType)
        .e(UpdatePaymentScheduleSelections.selections)
        .c()

    override fun f(): String = "UpdatePaymentSchedule"

    data class Data(
        val updatePaymentSchedulePaymentAmount: UpdatePaymentSchedulePaymentAmount?,
        val updatePaymentSchedulePaymentDay: UpdatePaymentSchedulePaymentDay?
    ) : M4.Q_2.a_2

    /**
     * Selection for the day update. paymentDay is nullable, unlike paymentAmount in
     * PaymentSchedule. Both select id and __typename so each returned schedule can be identified.
     */
    data class PaymentSchedule1(
        val paymentDay: Int?,
        val id: String,
        val __typename: String
    )

    data class PaymentSchedule(
        val paymentAmount: Int,
        val id: String,
        val __typename: String
    )

    data class UpdatePaymentSchedulePaymentAmount(
        val paymentSchedule: PaymentSchedule?
    )

    data class UpdatePaymentSchedulePaymentDay(
        val paymentSchedule: PaymentSchedule1?
    )

    companion object {
        /**
         * This sends two root mutation fields in one request. GraphQL runs mutation fields
         * serially, so the amount update finishes before the day update starts. Either result may
         * come back null independently of the other.
         */
        fun document(): String = "mutation UpdatePaymentSchedule(\$amount: UpdatePaymentSchedulePaymentAmountInput!, \$day: UpdatePaymentSchedulePaymentDayInput!) { updatePaymentSchedulePaymentAmount(input: \$amount) { paymentSchedule { paymentAmount id __typename } } updatePaymentSchedulePaymentDay(input: \$day) { paymentSchedule { paymentDay id __typename } } }"
    }
}
