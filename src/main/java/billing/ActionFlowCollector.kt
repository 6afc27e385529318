/*
 * Turns billing actions collected from a flow into navigation changes by setting the shared
 * PaymentNavigation state. The state holds one destination at a time and keeps it until
 * NavigationFinished resets it to Root. The refund and accessible-bill actions send analytics
 * before changing state, and actions not matched are ignored.
 */
package billing

import androidx.compose.runtime.MutableState
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import garrevia.domain.CyvoNexParam
import garrevia.domain.ScreenKeys
import kotlinx.coroutines.flow.FlowCollector
import ledger.model.LedgerNumber

internal class ActionFlowCollector(
    private val state: MutableState<PaymentNavigation>,
    private val errorInfo: LedgerNumber,
    private val analytics: AnalyticsProvider,
    private val accountNumber: String
) :
    FlowCollector<BillsAction> {
    override suspend fun emit(value: BillsAction): Unit {
        // The branches match BillingAction subtypes of the incoming BillsAction, and any other
        // action falls through to the no-op else branch.
        when (value) {
            is BillingAction.OpenLink -> state.value = PaymentNavigation.OpenLink(value.link)
            is BillingAction.CantRequestRefundPressed -> state.value =
                PaymentNavigation.RefundDisclaimer(value.reason, value.recommendedBalance)

            is BillingAction.OneOffPaymentPressed -> state.value =
                PaymentNavigation.MakeOneOffPayment(errorInfo)

            is BillingAction.PaymentSettingsPressed -> state.value =
                PaymentNavigation.PaymentSetting

            is BillingAction.RequestARefundPressed -> {
                // The event is tagged with tab "billing" so the refund flow start can be told
                // apart from other entry points.
                analytics.sendEvent(
                    AnalyticsEvent.StartReturnMoneyFlow,
                    mapOf("tab" to "billing")
                )
                state.value =
                    PaymentNavigation.RefundScreen(
                        value.maximumRefund,
                        value.currentBalance,
                        errorInfo
                    )

            }

            is BillingAction.AccessibleBillPressed -> {
                analytics.trackEvent(AnalyticsEvent.ViewAccessibleBill)
                // Builds the statement destination from the constructor's account number and the
                // pressed bill's id, under the "params.account_number" and "params.statement_id"
                // keys.
                state.value =
                    PaymentNavigation.OpenCyvoNex(
                        ScreenKeys.accessibleStatementKey,
                        listOf(
                            CyvoNexParam(
                                "params.account_number",
                                accountNumber
                            ),
                            CyvoNexParam(
                                "params.statement_id",
                                value.billId
                            )
                        )
                    )
            }

            // This is matched by equality, not with is, so NavigationFinished is a single object;
            // it clears any pending destination.
            BillingAction.NavigationFinished -> state.value = PaymentNavigation.Root
            else -> Unit
        }
    }
}
