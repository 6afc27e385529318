/*
 * Reports the AuthLink screen to analytics and builds a starting view state that holds no
 * navigation target.
 */
package energy.octopus.prirelin.authLink

import al0.BaseViewModel
import bl0.DispatcherProvider
import bv.Logger
import z50.AnalyticsEvent
import z50.AnalyticsProvider

internal class AuthLinkViewModel(
    analyticsProvider: AnalyticsProvider,
    dispatcherProvider: DispatcherProvider,
    logger: Logger,
) :
    BaseViewModel<AuthLinkViewModel.ViewState, Any>(
        analyticsProvider,
        dispatcherProvider,
        logger
    ) {

    override fun trackScreen() {
        // Uses the provider handed to the base class, which is inherited here rather than stored
        // again.
        analyticsProvider.track(
            AnalyticsEvent.Screen.AuthLink
        )
    }

    override fun createViewState(): ViewState {
        // Each call returns a fresh ViewState whose navigationState is left at its null default.
        return ViewState()
    }

    data class ViewState(val navigationState: NavigationState? = null) : BaseViewModel.ViewState

    sealed class NavigationState
}
