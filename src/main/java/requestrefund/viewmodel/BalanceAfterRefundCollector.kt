/*
 * Recomputes the balance left after the entered refund for each RefundEntered event, and flags
 * when it drops below the recommended balance. Other events leave the state unchanged.
 */
package requestrefund.viewmodel

import androidx.compose.runtime.MutableState
import app.money.MoneyFormatter
import app.money2.Currency2 as Currency
import app.money2.Money
import kotlinx.coroutines.flow.FlowCollector
import requestrefund.viewmodel.RequestRefundViewModel.RefundEvent
import requestrefund.viewmodel.RequestRefundViewModel.RequestRefundViewState

internal class BalanceAfterRefundCollector(
    private val currentBalance: Money,
    private val recommendedBalance: Money,
    private val currency: Currency,
    private val state: MutableState<RequestRefundViewState.BalanceAfterRefund>,
    private val moneyFormatter: MoneyFormatter,
) : FlowCollector<RefundEvent> {
    override suspend fun emit(value: RefundEvent) {
        when (value) {
            is RefundEvent.RefundEntered -> {
                val entered = value.amount
                // An empty field counts as zero, so the shown balance goes back to the current
                // balance.
                val after = currentBalance - (entered ?: Money(0, currency))
                // The comparison is strict: a current balance of 1000, an entry of 600 and a
                // recommended balance of 500 give 400, which is flagged, while an entry of 500
                // leaves exactly 500, which is not.
                state.value = RequestRefundViewState.BalanceAfterRefund(
                    formattedBalanceAfterRefund = moneyFormatter.format(after),
                    isBelowRecommendedBalance = after < recommendedBalance
                )
            }

            else -> {

            }
        }
    }
}
