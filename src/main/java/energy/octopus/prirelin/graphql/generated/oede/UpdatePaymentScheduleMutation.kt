/*
 * Describes one GraphQL mutation that sends a payment amount input and a payment day input in a
 * single request and gets back two separate results, each holding the updated schedule's id plus
 * either its amount or its day. An instance carries only the two inputs. The document text,
 * operation name, id, root selection and response adapter are shared constants in the companion
 * object. Variables are written through MutationSerializer, and the response is read by ADAPTER
 * into Data and its nested classes.
 */
package energy.octopus.prirelin.graphql.generated.oede

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.MutationDataAdapter
import unnamed.MutationSerializer
import unnamed.ObjectType
import unnamed.PaymentAmountInput
import unnamed.PaymentDayInput
import unnamed.PaymentScheduleField

data class UpdatePaymentScheduleMutation(
    val amount: PaymentAmountInput,
    val day: PaymentDayInput
) : Mutation<UpdatePaymentScheduleMutation.Data> {

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun id(): String = DOCUMENT_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = ROOT_FIELD

    /**
     * Hands this instance to MutationSerializer, which writes the amount and day variables;
     * withDefaultValues is passed through unchanged.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        MutationSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Both fields are nullable and typed separately, so callers must check each update's result on
     * its own; one can be present while the other is null.
     */
    data class Data(
        val updatePaymentSchedulePaymentAmount: PaymentAmountUpdate?,
        val updatePaymentSchedulePaymentDay: PaymentDayUpdate?
    ) : Mutation.Data

    data class PaymentAmountUpdate(
        val __typename: String,
        val paymentSchedule: PaymentSchedule?
    ) {
        // Printed under the name of the GraphQL selection.
        override fun toString(): String =
            "UpdatePaymentSchedulePaymentAmount(__typename=${__typename}, paymentSchedule=${paymentSchedule})"
    }

    /**
     * Here paymentAmount is a non-null Int, while PaymentScheduleDay allows a null paymentDay.
     */
    data class PaymentSchedule(
        val __typename: String,
        val paymentAmount: Int,
        val id: String
    )

    data class PaymentDayUpdate(
        val __typename: String,
        val paymentSchedule: PaymentScheduleDay?
    ) {
        // Printed under the name of the GraphQL selection.
        override fun toString(): String =
            "UpdatePaymentSchedulePaymentDay(__typename=${__typename}, paymentSchedule=${paymentSchedule})"
    }

    data class PaymentScheduleDay(
        val __typename: String,
        val paymentDay: Int?,
        val id: String
    ) {
        // Printed under the name of the GraphQL selection.
        override fun toString(): String =
            "PaymentSchedule1(__typename=${__typename}, paymentDay=${paymentDay}, id=${id})"
    }

    companion object DocumentHolder {
        /**
         * Built once when the companion object is initialised and then shared by every instance
         * returned from rootField().
         */
        private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ObjectType.type())
            .selections(PaymentScheduleField.root())
            .build()

        private val ADAPTER: Adapter<Data> = MutationDataAdapter.obj()

        /**
         * Both variables are declared non-null with "!", so neither input can be left out. The
         * dollar signs are escaped so that Kotlin does not read them as string templates.
         */
        const val OPERATION_DOCUMENT: String = "mutation UpdatePaymentSchedule(\$amount: UpdatePaymentSchedulePaymentAmountInput!, \$day: UpdatePaymentSchedulePaymentDayInput!) { updatePaymentSchedulePaymentAmount(input: \$amount) { __typename paymentSchedule { __typename paymentAmount id } } updatePaymentSchedulePaymentDay(input: \$day) { __typename paymentSchedule { __typename paymentDay id } } }"

        const val OPERATION_NAME: String = "UpdatePaymentSchedule"

        /**
         * Fixed identifier returned by id(). It is the same for every instance, whatever the
         * inputs are.
         */
        const val DOCUMENT_ID: String = "b313761d941bbca0571e33faaf9b4501b679d68b7e6487a96a6245350aeef42c"
    }
}
