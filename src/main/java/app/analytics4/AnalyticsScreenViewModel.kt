/*
 * Reports screen views to analytics from Compose: viewState starts an effect that uses the current
 * platform lifecycle to send the screen and its params to the provider, then returns a constant
 * state and never reads the events flow.
 */
package app.analytics4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.Flow
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import mvi.currentPlatformLifecycle
import mvi.repeat

class AnalyticsScreenViewModel(
    private val analyticsScreenParams: AnalyticsScreenParams?,
    private val analyticsProvider: AnalyticsProvider
) : ComposeViewModel<Any, AnalyticsScreenViewModel.ViewState>() {

    interface Factory : ComposeViewModelFactory<Any, ViewState> {
        fun create(analyticsScreen: AnalyticsScreen): ComposeViewModel<Any, ViewState>
    }

    class DefaultAnalyticsScreenViewModelFactory(
        private val analyticsProvider: AnalyticsProvider
    ) : Factory {

        /**
         * Wraps the screen with null params, so trackScreen receives the screen alone.
         */
        override fun create(analyticsScreen: AnalyticsScreen): ComposeViewModel<Any, ViewState> =
            createWithParams(AnalyticsScreenParams(analyticsScreen, null))

        /**
         * Null params give a view model whose effect runs but never tracks anything.
         */
        fun createWithParams(analyticsScreenParams: AnalyticsScreenParams?): ComposeViewModel<Any, ViewState> =
            AnalyticsScreenViewModel(analyticsScreenParams, analyticsProvider)
    }

    /**
     * Carries no data, because the view model exists only for its tracking side effect.
     */
    data object ViewState

    @Composable
    override fun viewState(events: Flow<Any>): ViewState {
        val platformLifecycle = currentPlatformLifecycle()
        // Keyed on the lifecycle, so a new lifecycle cancels the running effect and starts
        // tracking afresh.
        LaunchedEffect(platformLifecycle) {
            // Tracks the screen each time the platform lifecycle repeats the block
            platformLifecycle.repeat {
                analyticsScreenParams?.let {
                    analyticsProvider.trackScreen(it.screen, it.params)
                }
            }
        }
        return ViewState
    }
}
