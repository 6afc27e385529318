/*
 * Checks each entered refund amount against the maximum refund and the country's minimum from
 * initialBalance, and writes the amount and any error into the shared amount-field state. Events
 * other than RefundEntered are ignored.
 */
package requestrefund.viewmodel

import androidx.compose.runtime.MutableState
import app.dalvetia.LordeRioInfo
import app.money.MoneyFormatter
import app.refund3.MaximumRefund
import kotlinx.coroutines.flow.FlowCollector
import requestrefund.viewmodel.RequestRefundViewModel.RefundEvent
import requestrefund.viewmodel.RequestRefundViewModel.RequestRefundViewState

internal class AmountFieldCollector(
    private val amountFieldState: MutableState<RequestRefundViewState.AmountFieldState>,
    private val refund: MaximumRefund,
    private val lordeRio: LordeRioInfo,
    private val moneyFormatter: MoneyFormatter,
) : FlowCollector<RefundEvent> {
    override suspend fun emit(value: RefundEvent) {
        when (value) {
            is RefundEvent.RefundEntered -> {
                val entered = value.amount
                // A cleared field stores a null amount, and because copy changes only amount, the
                // earlier errorText is kept.
                if (entered == null) {
                    amountFieldState.value = amountFieldState.value.copy(
                        amount = entered
                    )
                    return
                }
                val maximum = refund.amount
                val minimum = initialBalance(lordeRio)
                // The maximum is checked first. With a minimum of Money(500) and a maximum of
                // 2000, 300 gives AmountInvalid with the formatted minimum, 2500 gives
                // AmountOverLimit, and exactly 500 or 2000 gives no error.
                val error = when {
                    entered > maximum ->
                        RequestRefundViewState.AmountFieldState.AmountError.AmountOverLimit
                    entered < minimum ->
                        RequestRefundViewState.AmountFieldState.AmountError.AmountInvalid(
                            minimumAmount = moneyFormatter.format(minimum)
                        )
                    else -> null
                }
                amountFieldState.value = amountFieldState.value.copy(
                    amount = entered,
                    errorText = error
                )
            }

            else -> {
            }
        }
    }
}
