/*
 * Runs two schedule updates, payment amount and payment day, as one GraphQL mutation operation.
 * Both inputs are required, serialized together by a shared writer, and the reply is decoded into
 * Data with one nullable result per update. Under GraphQL's execution rules, root mutation fields
 * run one after another in document order, so the amount update is applied before the day update.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.energy.control.OperationInputs
import app.energy.control.UpdatePaymentSchedulePaymentAmountInput
import app.energy.control.UpdatePaymentSchedulePaymentDayInput
import app.graphql.adapters2.PaymentInputWriter
import app.graphql.adapters2.PaymentScheduleUpdateAdapter
import app.graphql4.UpdatePaymentScheduleMutation as UpdatePaymentScheduleSelections

data class UpdatePaymentScheduleMutation(
    val amount: UpdatePaymentSchedulePaymentAmountInput,
    val day: UpdatePaymentSchedulePaymentDayInput
) : Mutation<UpdatePaymentScheduleMutation.Data> {

    override fun adapter(): Adapter<Data> = PaymentScheduleUpdateAdapter.obj()

    override fun id(): String = "d4db71437acd0081e67881b7655c713763b49e0adf69e88a9cf3d5ff46f7d645"

    override fun document(): String = Companion.document()

    /**
     * PaymentInputWriter receives this mutation, from which the amount and day properties supply
     * the $amount and $day variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = PaymentInputWriter.writeAmountAndDay(writer, this, customScalarAdapters, withDefaultValues)

    override fun rootField(): CompiledField = CompiledField.Builder("data", OperationInputs.mutationType)
        .selections(UpdatePaymentScheduleSelections.selections)
        .build()

    override fun name(): String = "UpdatePaymentSchedule"

    /**
     * Either result may be null independently; a reply whose amount schedule has paymentAmount 120
     * and whose day result is null decodes to Data with a PaymentAmountSchedule of 120 in the
     * first field and null in the second.
     */
    data class Data(
        val updatePaymentSchedulePaymentAmount: UpdatePaymentSchedulePaymentAmount?,
        val updatePaymentSchedulePaymentDay: UpdatePaymentSchedulePaymentDay?
    ) : Mutation.Data

    /**
     * paymentDay is nullable while paymentAmount below is not; id and __typename are selected in
     * both shapes so each reply names the schedule object it changed.
     */
    data class PaymentDaySchedule(
        val paymentDay: Int?,
        val id: String,
        val __typename: String
    )

    data class PaymentAmountSchedule(
        val paymentAmount: Int,
        val id: String,
        val __typename: String
    )

    data class UpdatePaymentSchedulePaymentAmount(
        val paymentSchedule: PaymentAmountSchedule?
    )

    data class UpdatePaymentSchedulePaymentDay(
        val paymentSchedule: PaymentDaySchedule?
    )

    companion object {
        fun document(): String = "mutation UpdatePaymentSchedule(\$amount: UpdatePaymentSchedulePaymentAmountInput!, \$day: UpdatePaymentSchedulePaymentDayInput!) { updatePaymentSchedulePaymentAmount(input: \$amount) { paymentSchedule { paymentAmount id __typename } } updatePaymentSchedulePaymentDay(input: \$day) { paymentSchedule { paymentDay id __typename } } }"
    }
}
