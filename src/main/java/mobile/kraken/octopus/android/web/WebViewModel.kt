/*
 * Tracks whether a web page is loading as MVI state, and reports the Web screen to analytics.
 */
package mobile.kraken.octopus.android.web

import al0.MviViewModel
import bl0.DispatcherProvider
import bv.Logger
import z50.AnalyticsProvider
import z50.AnalyticsScreen

internal class WebViewModel(
    analyticsProvider: AnalyticsProvider,
    dispatcherProvider: DispatcherProvider,
    logger: Logger
) :
    MviViewModel<ViewState, Action>(analyticsProvider, dispatcherProvider, logger) {

    override fun trackScreen() {
        analyticsProvider.trackScreen(AnalyticsScreen.Web)
    }

    override fun getInitialState() = ViewState()

    fun onAction(action: Action) {
        when (action) {
            is Action.OnPageLoading -> updateState {
                // Replaces the whole state instead of copying it, so any other ViewState field
                // would reset to its default here.
                ViewState(isLoading = action.isLoading)
            }
        }
    }

    sealed class Action : MviViewModel.Action {

        data class OnPageLoading(val isLoading: Boolean) : Action()

    }

    /**
     * Defaults to true, so the screen starts as loading until the first OnPageLoading(false).
     */
    data class ViewState(val isLoading: Boolean = true) : MviViewModel.ViewState

}
