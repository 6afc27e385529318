/*
 * Records the payment mode the user picks. For each PaymentModeOptionSelected action, it sends an
 * analytics event carrying the mode's label, then stores the chosen AccountType in shared state.
 * Every other action is ignored.
 */
package billing

import androidx.compose.runtime.MutableState
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentModeFlowCollector(
    private val analytics: AnalyticsProvider,
    private val paymentModeState: MutableState<AccountType>
) :
    FlowCollector<BillsAction> {
    override suspend fun emit(value: BillsAction): Unit {
        if (value is BillingAction.PaymentModeOptionSelected) {
            analytics.sendEvent(
                AnalyticsEvent.BillingSelectPaymentMode,
                mapOf("paymentMode" to value.selected.getPaymentModeLabel())
            )
            // This runs after sendEvent, so if sending throws, the previous mode stays in the
            // state.
            paymentModeState.value = value.selected
        }
    }
}
