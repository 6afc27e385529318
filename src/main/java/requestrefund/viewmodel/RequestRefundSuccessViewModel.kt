/*
 * Declares the success-screen view model, which reads the screen configuration's payment settings
 * to fill its view state with a secondary message and an optional find-out-more link. It pairs
 * these with a navigation state driven by incoming events.
 */
package requestrefund.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsProvider
import app.energy3.LinkResult
import app.mvi.ComposeViewModel
import app.refund3.RefundRegion
import kotlinx.coroutines.flow.Flow
import navigation3.ScreenProvider

public class RequestRefundSuccessViewModel internal constructor(
    private val configuration: ScreenProvider,
    private val analyticsProvider: AnalyticsProvider,
) : ComposeViewModel<RequestRefundSuccessViewModel.SuccessEvent, RequestRefundSuccessViewModel.ViewState>() {
    @Composable
    override fun viewState(events: Flow<SuccessEvent>): ViewState {
        trackAnalytics(analyticsProvider)

        // Keyed on the provider, so configuration() runs once per provider instance instead of on
        // every recomposition.
        val config = remember(configuration) { configuration() }

        val navigationState by produceNavigationState(events)

        return ViewState(
            secondaryMessage = config.paymentUi.requestRefundSecondaryMessage,
            findOutMoreLink = config.paymentUi.requestRefundFindOutMoreLink?.let { LinkResult(it) },
            navigationState = navigationState,
        )
    }

    public sealed class SuccessEvent {
        public data class FindOutMoreTapped(
            public val link: LinkResult,
        ) : SuccessEvent()

        public data object NavigationHandled : SuccessEvent()
    }

    public data class ViewState(
        val secondaryMessage: RefundRegion,
        val findOutMoreLink: LinkResult?,
        val navigationState: SuccessNavigationState,
    )

    public sealed class SuccessNavigationState {
        public data class OpenLink(
            public val findOutMoreLink: LinkResult,
        ) : SuccessNavigationState()

        public data object Root : SuccessNavigationState()
    }
}
