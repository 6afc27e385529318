/*
 * Builds the compiled selection tree for two payment-schedule mutation fields that are sent
 * together. Each field takes its own variable and returns the updated schedule. Each private list
 * is the child selection of the list below it, so the declaration order must stay as it is for
 * object initialisation.
 */
package graphql.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.graphql2.IdScalar
import app.graphql2.IntScalar
import app.graphql2.MutationOperation
import app.graphql2.PaymentScheduleType
import app.graphql2.StringScalar
import app.graphql2.UpdatePaymentSchedulePaymentAmountType
import app.graphql2.UpdatePaymentSchedulePaymentDayType

object PaymentScheduleSelections {

    /**
     * paymentAmount is non-null here, and id and __typename are fetched with it. The amount reply
     * therefore carries the same identifying fields as the day reply.
     */
    private val paymentAmountFields = listOf(
        CompiledField.Builder("paymentAmount", IntScalar.type.notNull()).build(),
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build()
    )

    private val paymentScheduleFields = listOf(
        CompiledField.Builder("paymentSchedule", PaymentScheduleType.paymentScheduleType).selections(paymentAmountFields)
            .build()
    )

    /**
     * paymentDay is nullable, unlike paymentAmount, so a schedule without a set day still parses.
     */
    private val paymentDayFields = listOf(
        CompiledField.Builder("paymentDay", IntScalar.type).build(),
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build()
    )

    private val paymentScheduleDayFields = listOf(
        CompiledField.Builder("paymentSchedule", PaymentScheduleType.paymentScheduleType).selections(paymentDayFields).build()
    )

    /**
     * The two root fields sit in one list, so a single operation can update the amount and the
     * day. Each is fed from its own variable, amount or day, through MutationOperation's argument
     * definitions.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "updatePaymentSchedulePaymentAmount", UpdatePaymentSchedulePaymentAmountType.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(MutationOperation.amountArg).value(CompiledVariable("amount")).build()
            )
        ).selections(paymentScheduleFields).build(),
        CompiledField.Builder(
            "updatePaymentSchedulePaymentDay", UpdatePaymentSchedulePaymentDayType.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(MutationOperation.dayArg).value(CompiledVariable("day")).build()
            )
        ).selections(paymentScheduleDayFields).build()
    )
}
