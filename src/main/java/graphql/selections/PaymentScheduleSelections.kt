/*
 * Describes, as Apollo compiled selections, the payment schedule fields to read and the connection
 * edges that wrap them. edgesFields nests nodeFields, which nests paymentScheduleFields, so a
 * response is read as edges, then node, then the schedule's own fields. Fields without a notNull
 * wrapper are allowed to come back null.
 */
package graphql.selections

import app.banking.BooleanType
import app.banking.DateScalar
import app.banking.IdType
import app.banking.IntType
import app.banking.PaymentFrequencyOptions
import app.banking.PaymentScheduleConnectionTypeEdge
import app.banking.PaymentScheduleReason
import app.banking.PaymentScheduleType
import app.banking.ScheduleType
import app.banking.StringType
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object PaymentScheduleSelections {
    /**
     * Six of these fourteen fields are non-null: id, paymentAmount, paymentFrequencyMultiplier,
     * validFrom, isVariablePaymentAmount and __typename. The other eight, such as paymentDay,
     * validTo and reason, may be absent for a given schedule.
     */
    val paymentScheduleFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdType.type.notNull()).build(),
        CompiledField.Builder("paymentAmount", IntType.type.notNull()).build(),
        CompiledField.Builder("paymentDay", IntType.type).build(),
        CompiledField.Builder("paymentFrequency", PaymentFrequencyOptions.enumType).build(),
        CompiledField.Builder("paymentFrequencyMultiplier", IntType.type.notNull()).build(),
        CompiledField.Builder("validTo", DateScalar.definition).build(),
        CompiledField.Builder("validFrom", DateScalar.definition.notNull()).build(),
        CompiledField.Builder("isVariablePaymentAmount", BooleanType.type.notNull()).build(),
        CompiledField.Builder("isPaymentHoliday", BooleanType.type).build(),
        CompiledField.Builder("reason", PaymentScheduleReason.enumType).build(),
        CompiledField.Builder("totalDebtAmount", IntType.type).build(),
        CompiledField.Builder("paymentAdequacyAdjustment", IntType.type).build(),
        CompiledField.Builder("scheduleType", ScheduleType.scheduleTypeSchema).build(),
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    )
    /**
     * The node field is nullable, so an edge can arrive without a schedule.
     */
    private val nodeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("node", PaymentScheduleType.type)
            .selections(paymentScheduleFields).build(),
    )
    /**
     * The edges list itself is non-null, but its elements are not wrapped in notNull. The list is
     * always present, while any single edge in it may be null.
     */
    val edgesFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "edges",
            PaymentScheduleConnectionTypeEdge.type.list().notNull(),
        ).selections(nodeFields).build(),
    )
}
