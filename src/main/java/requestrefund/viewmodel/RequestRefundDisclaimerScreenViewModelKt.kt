/*
 * Builds the disclaimer screen's view state in composition: records a screen view, turns
 * disclaimer events into a remembered navigation destination, and bundles it with the fixed reason
 * and recommended balance.
 */
package requestrefund.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.mvi.currentPlatformLifecycle
import app.mvi.repeat
import app.refund3.RefundEligibility
import kotlinx.coroutines.flow.Flow
import requestrefund.viewmodel.RequestRefundDisclaimerViewModel.DisclaimerEvent
import requestrefund.viewmodel.RequestRefundDisclaimerViewModel.DisclaimerNavigationState
import requestrefund.viewmodel.RequestRefundDisclaimerViewModel.ViewState

@Composable
private fun produceNavigationState(
  events: Flow<DisclaimerEvent>
): State<DisclaimerNavigationState?> {
  // Unkeyed remember keeps the destination across recompositions and across restarts of the effect
  // below.
  val navigationState =
    remember { mutableStateOf<DisclaimerNavigationState?>(null) }

  // A new flow instance cancels the old collection and starts another.
  LaunchedEffect (events) {
    events.collect { event ->
      when (event) {
        DisclaimerEvent.SubmitMeterReadingClickedEvent ->
          navigationState.value = DisclaimerNavigationState.SubmitMeterReading

        DisclaimerEvent.ContactUsClickedEvent ->
          navigationState.value = DisclaimerNavigationState.ContactUs

        // The reset matters because the state compares values by equality: without null, a second
        // ContactUsClickedEvent writes an equal value, nothing changes and no new navigation is
        // seen.
        DisclaimerEvent.NavigationHandledEvent -> navigationState.value = null
      }
    }
  }

  return navigationState
}

@Composable
private fun trackDisclaimerAnalytics(analyticsProvider: AnalyticsProvider) {
    val lifecycle = currentPlatformLifecycle()

    LaunchedEffect(lifecycle, analyticsProvider) {
        lifecycle.repeat {
            analyticsProvider.trackScreen(AnalyticsScreen.RefundDisclaimer)
        }
    }
}

@Composable
internal fun buildViewState(
  events: Flow<DisclaimerEvent>,
  reason: RefundEligibility.RefundIneligibilityReason,
  recommendedBalance: String,
  analyticsProvider: AnalyticsProvider
): ViewState {
    // Called unconditionally, keeping the call order Compose relies on to match remembered state.
    trackDisclaimerAnalytics(analyticsProvider)

    // Delegated read, so a new destination recomposes this function and yields a new ViewState.
    val navigationState by produceNavigationState(events)
    return ViewState(
        reason = reason,
        recommendedBalance = recommendedBalance,
        navigationState = navigationState,
    )
}
