package requestrefund.viewmodel

import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import mvi.currentPlatformLifecycle
import mvi.repeat

/**
 * Create a Jetpack Compose state object from a Kotlin [Flow] containing the side effects
 * that can come from the [RequestRefundSuccessViewModel].
 *
 * @param events a [Flow] of side effects coming from a [RequestRefundSuccessViewModel]
 */
@Composable
@Suppress("UNUSED")
public fun produceNavigationState(
  events: Flow<RequestRefundSuccessViewModel.SuccessEvent>
): State<RequestRefundSuccessViewModel.SuccessNavigationState> =
  events.produceNavigationStateInternal()

/**
 * Used to track analytics
 */
@Composable
@Suppress("UNUSED")
public fun trackAnalytics(
  analyticsProvider: AnalyticsProvider
): Unit = trackAnalyticsInternal(analyticsProvider)

@Composable
private fun Flow<RequestRefundSuccessViewModel.SuccessEvent>.produceNavigationStateInternal():
  State<RequestRefundSuccessViewModel.SuccessNavigationState> {
  // Kept across recompositions and starts at Root, so no navigation happens before the first event
  // arrives.
  val state = remember {
    mutableStateOf<RequestRefundSuccessViewModel.SuccessNavigationState>(
      RequestRefundSuccessViewModel.SuccessNavigationState.Root
    )
  }
  // A new flow instance restarts collection; the remembered state is not reset with it.
  LaunchedEffect(this) { collect(ProduceNavigationStateCollector(state)) }
  return state
}

@Composable
private fun trackAnalyticsInternal(
  analyticsProvider: AnalyticsProvider
) {
  val currentLifecycle = currentPlatformLifecycle()
  LaunchedEffect(currentLifecycle) {
    // Tracking runs inside the lifecycle's repeat block, so how often the screen is reported
    // follows that block, not recomposition.
    currentLifecycle.repeat {
      analyticsProvider.trackScreen(
        screen = AnalyticsScreen.RequestRefundSuccess
      )
    }
  }
}
