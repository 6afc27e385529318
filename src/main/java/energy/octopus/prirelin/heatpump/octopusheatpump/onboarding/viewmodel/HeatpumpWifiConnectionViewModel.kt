/*
 * View model for a heat pump Wi-Fi onboarding screen whose view state starts with blank title,
 * body and button text. Showing the screen emits a ScreenShownEvent into a private shared flow.
 */
package energy.octopus.prirelin.heatpump.octopusheatpump.onboarding.viewmodel

import analytics.AnalyticsProvider
import architecture.BaseViewModel
import dispatchers.DispatcherProvider
import events.ScreenShownEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import logging.Logger

class HeatpumpWifiConnectionViewModel(
    analyticsProvider: AnalyticsProvider,
    dispatcherProvider: DispatcherProvider,
    logger: Logger,
) : BaseViewModel<HeatpumpWifiConnectionViewModel.ViewState, Any>(
    analyticsProvider, dispatcherProvider, logger
) {

    /**
     * With default settings there is no replay and no buffer, so emit suspends until every current
     * subscriber takes the event, and it drops events when nobody is subscribed.
     */
    private val _events = MutableSharedFlow<Any>()
    private val events: SharedFlow<Any> = _events

    override fun initialState(): ViewState = ViewState.empty()

    override fun onShow() {
        // Emitting inside a launched coroutine keeps onShow from blocking while subscribers are
        // slow.
        scope.launch(dispatcherProvider.dispatcher()) {
            _events.emit(ScreenShownEvent)
        }
    }

    data class ViewState(
        val title: String,
        val body: String,
        val buttonTitle: String,
    ) : BaseViewModel.State {
        companion object {
            fun empty() = ViewState(
                title = "",
                body = "",
                buttonTitle = "",
            )
        }
    }
}
