/*
 * Converts payment schedule query results into PaymentSchedule models. Both public entry points
 * read the same edges path from their query data and pass it to one shared converter, which maps
 * amounts into the given currency and turns schedule and frequency enums into local types.
 */
package mobile.kraken.payment

import app.account.models.GetPaymentSchedulesByLedgerQuery
import app.account.models.GetPaymentSchedulesQuery
import app.action.model.PaymentSchedulesEdges
import app.banking.PaymentFrequencyOptions
import app.banking.ScheduleType
import app.money2.Currency2
import app.money2.toMoney
import kotlinx.datetime.LocalDate

fun GetPaymentSchedulesByLedgerQuery.GetPaymentSchedulesData.toLedgerPaymentSchedules(
    currency: Currency2,
): List<PaymentSchedule> {
    // A null account, schedules or edges object yields an empty list instead of an error.
    val paymentSchedules = this.account?.paymentSchedules?.paymentSchedulesEdges
    return paymentSchedules?.toPaymentSchedules(currency) ?: emptyList()
}

fun GetPaymentSchedulesQuery.Data.toAccountPaymentSchedules(
    currency: Currency2,
): List<PaymentSchedule> {
    val paymentSchedules = this.account?.paymentSchedules?.paymentSchedulesEdges
    return paymentSchedules?.toPaymentSchedules(currency) ?: emptyList()
}

/**
 * Null edges and edges without a node are dropped; the remaining schedules keep the server order.
 */
private fun PaymentSchedulesEdges.toPaymentSchedules(
    currency: Currency2,
) = this.edges.filterNotNull().mapNotNull { edge -> edge.node }.map { paymentSchedules ->
    PaymentSchedule(
        id = paymentSchedules.id,
        paymentAmount = paymentSchedules.paymentAmount.toMoney(currency),
        paymentDay = paymentSchedules.paymentDay,
        validTo = paymentSchedules.validTo?.let { LocalDate.parse(it.toString()) },
        validFrom = LocalDate.parse(paymentSchedules.validFrom.toString()),
        isVariablePaymentAmount = paymentSchedules.isVariablePaymentAmount,
        isPaymentHoliday = paymentSchedules.isPaymentHoliday ?: false,
        reason = paymentSchedules.reason.toString(),
        totalDebtAmount = paymentSchedules.totalDebtAmount?.toMoney(currency) ?: 0.toMoney(currency),
        paymentFrequency = paymentSchedules.paymentFrequency.toScheduleType(),
        paymentFrequencyMultiplier = paymentSchedules.paymentFrequencyMultiplier,
        paymentAdequacyAdjustment = paymentSchedules.paymentAdequacyAdjustment,
        type = toPaymentMethod(paymentSchedules.scheduleType)
    )
}

/**
 * A null schedule type, or any value not matched below, maps to Unknown.
 */
private fun toPaymentMethod(scheduleType: ScheduleType?): PaymentMethodType = when (scheduleType) {
    ScheduleType.CARD_PAYMENT -> PaymentMethodType.Card
    ScheduleType.PAYMENT_SLIP -> PaymentMethodType.PaymentSlip
    ScheduleType.DIRECT_DEBIT -> PaymentMethodType.TalleTec
    ScheduleType.BACS_TRANSFER -> PaymentMethodType.BACSTransfer
    else -> PaymentMethodType.Unknown
}

private fun PaymentFrequencyOptions?.toScheduleType(): PaymentFrequency =
    when (this ?: PaymentFrequencyOptions.UNKNOWN__) {
        PaymentFrequencyOptions.Weekly -> PaymentFrequency.WEEKLY
        PaymentFrequencyOptions.Monthly -> PaymentFrequency.MONTHLY
        PaymentFrequencyOptions.Planned -> PaymentFrequency.PLANNED
        PaymentFrequencyOptions.UNKNOWN__ -> PaymentFrequency.UNKNOWN
    }
