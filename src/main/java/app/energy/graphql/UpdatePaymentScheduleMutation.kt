/*
 * Defines a GraphQL mutation that changes both the payment amount and the payment day of a payment
 * schedule in one request, and the classes its response is read into. Apollo calls document() or
 * id() to get the operation to send, serializeVariables() to write the two required inputs, and
 * adapter() to parse the reply into Data. The query text, the variable writer and the response
 * adapter must all agree on the field names, so a change to one needs the same change in the
 * others.
 */
package app.energy.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter2.PaymentScheduleInputAdapter
import app.graphql.adapter2.UpdatePaymentScheduleAdapter
import graphql.queries.PaymentScheduleSelections
import app.graphql2.MutationOperation
import app.graphql2.UpdatePaymentSchedulePaymentAmountInput
import app.graphql2.UpdatePaymentSchedulePaymentDayInput

data class UpdatePaymentScheduleMutation(val amount: UpdatePaymentSchedulePaymentAmountInput, val day: UpdatePaymentSchedulePaymentDayInput) :
    Mutation<UpdatePaymentScheduleMutation.Data> {
    override fun adapter(): Adapter<Data> {
        // Parsing is handed to the shared adapter; obj() wraps it as the adapter for the JSON
        // object under "data".
        return UpdatePaymentScheduleAdapter.obj()
    }

    override fun id(): String {
        // Apollo can send this fixed identifier in place of the document for persisted queries, so
        // it has to be replaced whenever the query text changes.
        return "d4db71437acd0081e67881b7655c713763b49e0adf69e88a9cf3d5ff46f7d645"
    }

    override fun document(): String {
        return query
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The writer must emit the names amount and day exactly, because the query declares both
        // as non-null variables.
        PaymentScheduleInputAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    companion object {
        /**
         * The backslashes keep Kotlin from reading $amount and $day as string templates. GraphQL
         * runs mutation root fields one after another, so the amount update finishes before the
         * day update starts.
         */
        val query: String
            get() = "mutation UpdatePaymentSchedule(\$amount: UpdatePaymentSchedulePaymentAmountInput!, \$day: UpdatePaymentSchedulePaymentDayInput!) { updatePaymentSchedulePaymentAmount(input: \$amount) { paymentSchedule { paymentAmount id __typename } } updatePaymentSchedulePaymentDay(input: \$day) { paymentSchedule { paymentDay id __typename } } }"
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", MutationOperation.mutationType).selections(PaymentScheduleSelections.selections).build()
    }

    override fun name(): String {
        return "UpdatePaymentSchedule"
    }

    data class PaymentSchedule(
        val paymentAmount: Int, val id: String, val __typename: String
    )

    /**
     * paymentDay is nullable while paymentAmount is not, so a schedule with no day set can still
     * be parsed.
     */
    data class PaymentScheduleDay(val paymentDay: Int?, val id: String, val __typename: String)

    data class UpdatePaymentSchedulePaymentAmount(val paymentSchedule: PaymentSchedule?)

    data class UpdatePaymentSchedulePaymentDay(val paymentSchedule: PaymentScheduleDay?)

    /**
     * Either root field can be null on its own, for example when only one of the two updates
     * fails.
     */
    data class Data(
        val updatePaymentSchedulePaymentAmount: UpdatePaymentSchedulePaymentAmount?,
        val updatePaymentSchedulePaymentDay: UpdatePaymentSchedulePaymentDay?
    ) : Mutation.Data
}
