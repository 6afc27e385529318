/*
 * Handles a billing type tab selection by sending an analytics event labelled with the chosen tab,
 * then writing the choice into shared state; every other action is ignored.
 */
package billing

import androidx.compose.runtime.MutableState
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import kotlinx.coroutines.flow.FlowCollector

private class BillingTypeTracker(
  private val analytics: AnalyticsProvider,
  private val billingType: MutableState<BillingOptionState<BillingTab?>>,
) : FlowCollector<BillingAction> {

  override suspend fun emit(value: BillingAction) {
    when (value) {
      is BillingAction.BillingTypeOptionSelected -> {
        analytics.sendEvent(
          AnalyticsEvent.BillingSelectBillingType,
          mapOf("billingType" to value.selected.toLabel()),
        )
        // The copy keeps the other fields of the option state and replaces only the selected tab.
        billingType.value = billingType.value.copy(selected = value.selected)
      }
      else -> Unit // Unused BillingAction.
    }
  }
}
