package app.graphql4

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
    val selections: List<M4.z_2>
        get() = moduleList

    /**
     * Each branch selects paymentSchedule's id and __typename beside the changed value. Keep both
     * branches in step so either result carries the same identifying fields for the schedule.
     */
    private val moduleList: List<M4.z_2> = listOf(
        M4.t.a_2("updatePaymentSchedulePaymentAmount", UpdatePaymentSchedulePaymentAmountType.updatePaymentSchedulePaymentAmount)
            .b(listOf(M4.p_2.a_2(OperationInputs.inputVariable5).b(M4.B_2("amount")).a()))
            .e(listOf(
                M4.t.a_2("paymentSchedule", PaymentScheduleTypeSchema.type)
                    .e(listOf(
                        M4.t.a_2("paymentAmount", M4.v_2.b(IntType.type)).c(),
                        M4.t.a_2("id", M4.v_2.b(IdType.type)).c(),
                        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
                    ))
                    .c()
            ))
            .c(),
        M4.t.a_2("updatePaymentSchedulePaymentDay", UpdatePaymentSchedulePaymentDayType.updatePaymentSchedulePaymentDay)
            .b(listOf(M4.p_2.a_2(OperationInputs.inputVariable4).b(M4.B_2("day")).a()))
            .e(listOf(
                M4.t.a_2("paymentSchedule", PaymentScheduleTypeSchema.type)
                    .e(listOf(
                        M4.t.a_2("paymentDay", IntType.type).c(),
                        M4.t.a_2("id", M4.v_2.b(IdType.type)).c(),
                        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
                    ))
                    .c()
            ))
            .c()
    )
}
