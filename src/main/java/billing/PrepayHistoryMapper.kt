/*
 * Works in one pass with no sorting: a header is added whenever a payment's date differs from the
 * one before it, so the input must already be grouped by date.
 */
package billing

import app.energy3.MeterType
import app.meters.PrepayPayment
import app.money.MoneyFormatter
import utility.consumption.UtilityResource

/**
 * Turns the prepay top-up history into the pay-as-you-go rows of the billing screen: a date header
 * before the top-ups of each day, in the history's order, then one row per top-up.
 */
object PrepayHistoryMapper {
    /**
     * An empty input gives an empty list.
     */
    fun map(input: List<PrepayPayment>, moneyFormatter: MoneyFormatter): List<BillingHistoryItem> {
        val items = mutableListOf<BillingHistoryItem>()
        // Example: dates 1 Mar, 1 Mar, 2 Mar, 1 Mar give header, row, row, header, row, header,
        // row, so a date that comes back gets a second header.
        input.forEachIndexed { index, payment ->
            if (index == 0 || input[index - 1].paymentDate != payment.paymentDate) {
                items += BillingHistoryItem.TransactionDateHeader(payment.paymentDate)
            }
            items += payment.toTopUpItem(moneyFormatter)
        }
        return items
    }

    /**
     * GAS_M3 and GAS_KWH both give the gas title and resource; any other meter type is treated as
     * electricity. A null UTRN gives the empty subtitle.
     */
    private fun PrepayPayment.toTopUpItem(moneyFormatter: MoneyFormatter): BillingHistoryItem.TopUpPaymentItem {
        val isGas = fuelType == MeterType.GAS_M3 || fuelType == MeterType.GAS_KWH
        return BillingHistoryItem.TopUpPaymentItem(
            title = if (isGas) {
                BillingHistoryItem.TopUpPaymentItem.TopUpTitle.TopUpGasTitle(serialNumber)
            } else {
                BillingHistoryItem.TopUpPaymentItem.TopUpTitle.TopUpElectricityTitle(serialNumber)
            },
            subtitle = utrn?.let { BillingHistoryItem.TopUpPaymentItem.TopUpSubtitle.TopUpUtrnSubtitle(it) }
                ?: BillingHistoryItem.TopUpPaymentItem.TopUpSubtitle.EmptyTopUpSubtitle,
            amount = moneyFormatter.format(amount),
            fuelType = if (isGas) UtilityResource.Gas else UtilityResource.Electricity,
        )
    }
}
