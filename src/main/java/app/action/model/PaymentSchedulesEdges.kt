/*
 * Holds the result of a payment schedules fragment: a list of edges, each wrapping an optional
 * Node. PaymentSchedulesEdgesAdapter, EdgeAdapter and NodeAdapter read and write these types.
 */
package app.action.model

import com.apollographql.apollo.api.Fragment
import app.banking.PaymentFrequencyOptions
import app.banking.PaymentScheduleReason
import app.banking.ScheduleType
import kotlinx.datetime.LocalDate

data class PaymentSchedulesEdges(val edges: List<Edge?>) : Fragment.Data {
    data class Edge(val node: Node?)
    /**
     * The non-null properties are exactly the ones NodeAdapter enforces with missingField, so
     * making a property nullable or required also needs the adapter changed.
     */
    data class Node(
        val id: String,
        val paymentAmount: Int,
        val paymentDay: Int?,
        val paymentFrequency: PaymentFrequencyOptions?,
        val paymentFrequencyMultiplier: Int,
        val validTo: LocalDate?,
        val validFrom: LocalDate,
        val isVariablePaymentAmount: Boolean,
        val isPaymentHoliday: Boolean?,
        val reason: PaymentScheduleReason?,
        val totalDebtAmount: Int?,
        val paymentAdequacyAdjustment: Int?,
        val scheduleType: ScheduleType?,
        val __typename: String,
    )
}
