package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.energy.control.IdType
import app.energy.control.IntType
import app.energy.control.OperationInputs
import app.energy.control.PaymentScheduleTypeSchema
import app.energy.control.StringType
import app.energy.control.UpdatePaymentSchedulePaymentAmountType
import app.energy.control.UpdatePaymentSchedulePaymentDayType

/**
 * Two mutation fields share one operation, so amount and day are sent together, fed from the names
 * "amount" and "day".
 */
object UpdatePaymentScheduleMutation {
    val selections: List<CompiledSelection>
        get() = moduleList

    /**
     * Each branch selects paymentSchedule's id and __typename beside the changed value. Keep both
     * branches in step so either result carries the same identifying fields for the schedule.
     */
    private val moduleList: List<CompiledSelection> = listOf(
        CompiledField.Builder("updatePaymentSchedulePaymentAmount", UpdatePaymentSchedulePaymentAmountType.updatePaymentSchedulePaymentAmount)
            .arguments(listOf(CompiledArgument.Builder(OperationInputs.inputVariable5).value(CompiledVariable("amount")).build()))
            .selections(listOf(
                CompiledField.Builder("paymentSchedule", PaymentScheduleTypeSchema.type)
                    .selections(listOf(
                        CompiledField.Builder("paymentAmount", IntType.type.notNull()).build(),
                        CompiledField.Builder("id", IdType.type.notNull()).build(),
                        CompiledField.Builder("__typename", StringType.type.notNull()).build()
                    ))
                    .c()
            ))
            .build(),
        CompiledField.Builder("updatePaymentSchedulePaymentDay", UpdatePaymentSchedulePaymentDayType.updatePaymentSchedulePaymentDay)
            .arguments(listOf(CompiledArgument.Builder(OperationInputs.inputVariable4).value(CompiledVariable("day")).build()))
            .selections(listOf(
                CompiledField.Builder("paymentSchedule", PaymentScheduleTypeSchema.type)
                    .selections(listOf(
                        CompiledField.Builder("paymentDay", IntType.type).build(),
                        CompiledField.Builder("id", IdType.type.notNull()).build(),
                        CompiledField.Builder("__typename", StringType.type.notNull()).build()
                    ))
                    .c()
            ))
            .build()
    )
}
