/*
 * Describes one GraphQL mutation request that runs two root fields in a single round trip:
 * updatePaymentSchedulePaymentAmount with $amount and updatePaymentSchedulePaymentDay with $day.
 * serializeVariables writes both inputs through UpdatePaymentVariablesAdapter, and responseAdapter
 * parses the reply into Data, whose two fields come back independently. Each branch returns the
 * schedule's id with either paymentAmount or paymentDay, so neither branch alone holds both
 * values.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.MutationRootType
import unnamed.UpdatePaymentDataAdapter
import unnamed.UpdatePaymentScheduleAdapter
import unnamed.UpdatePaymentScheduleAmountInput
import unnamed.UpdatePaymentScheduleDayInput
import unnamed.UpdatePaymentVariablesAdapter

/**
 * Both inputs are required and non-null; equality and hashing of the operation cover amount and
 * day together.
 */
data class UpdatePaymentScheduleMutation(
    val amount: UpdatePaymentScheduleAmountInput,
    val day: UpdatePaymentScheduleDayInput,
) : Mutation<UpdatePaymentScheduleMutation.Data> {

    override fun id(): String =
        "b313761d941bbca0571e33faaf9b4501b679d68b7e6487a96a6245350aeef42c"

    override fun name(): String = "UpdatePaymentSchedule"

    override fun document(): String = documentText

    override fun adapter(): Adapter<Data> = responseAdapter

    override fun rootField(): CompiledField = rootFieldDescriptor

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        UpdatePaymentVariablesAdapter.serialize(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues,
        )
    }

    data class Data(
        val updatePaymentSchedulePaymentAmount: UpdatePaymentSchedulePaymentAmount?,
        val updatePaymentSchedulePaymentDay: UpdatePaymentSchedulePaymentDay?,
    ) : Mutation.Data

    data class UpdatePaymentSchedulePaymentAmount(
        val __typename: String,
        val paymentSchedule: PaymentSchedule?,
    )

    data class PaymentSchedule(
        val __typename: String,
        val paymentAmount: Int,
        val id: String,
    )

    data class UpdatePaymentSchedulePaymentDay(
        val __typename: String,
        val paymentSchedule: PaymentSchedule1?,
    )

    /**
     * A separate type from PaymentSchedule because this branch selects paymentDay, which may be
     * null, instead of paymentAmount, which is a non-null Int.
     */
    data class PaymentSchedule1(
        val __typename: String,
        val paymentDay: Int?,
        val id: String,
    )

    companion object {
        private val responseAdapter: Adapter<Data> = UpdatePaymentDataAdapter.obj()

        private val rootFieldDescriptor: CompiledField = CompiledField.Builder("data", MutationRootType.type())
            .selections(UpdatePaymentScheduleAdapter.root())
            .build()

        /**
         * The GraphQL spec runs top-level mutation fields serially in order, so the amount update
         * completes before the day update starts; either field can come back null independently of
         * the other.
         */
        val documentText: String =
            "mutation UpdatePaymentSchedule(\$amount: UpdatePaymentSchedulePaymentAmountInput!, \$day: UpdatePaymentSchedulePaymentDayInput!) { updatePaymentSchedulePaymentAmount(input: \$amount) { __typename paymentSchedule { __typename paymentAmount id } } updatePaymentSchedulePaymentDay(input: \$day) { __typename paymentSchedule { __typename paymentDay id } } }"
    }
}
