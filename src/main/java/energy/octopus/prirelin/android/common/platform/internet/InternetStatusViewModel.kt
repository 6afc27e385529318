/*
 * Turns connectivity changes into the state of an internet alert banner. The init block collects
 * the notifier's flow in viewModelScope. For each value, the collector rebuilds the state from
 * isOnline() and lastOnline, so the banner shows only when the status differs from the last value
 * seen. When the device comes back online, it waits two seconds, restores the hidden default and
 * refreshes the portfolio. It then stores the value in lastOnline.
 */
package energy.octopus.prirelin.android.common.platform.internet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import eg.StatefulUi
import energy.octopus.prirelin.android.R
import gd.PortfolioRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import of.InternetStatus
import vd.InternetAlertViewState
import vd.InternetStatusNotifier
import yf.Internet
import yf.StringProvider

internal class InternetStatusViewModel constructor(
    private val internetStatusNotifier: InternetStatusNotifier,
    private val portfolioRepository: PortfolioRepository,
    private val stringProvider: StringProvider
) : ViewModel() {

    data class ViewState(
        val show: Boolean,
        val internetAlertViewState: InternetAlertViewState
    ) : StatefulUi.UiState

    /**
     * This is the hidden default, which is also restored after reconnecting. It is built once, so
     * the online message is fetched at construction.
     */
    private val currentViewState = ViewState(
        show = false,
        internetAlertViewState = InternetAlertViewState(
            internetStatus = InternetStatus.ONLINE,
            message = stringProvider.get(Internet.Online),
            imageResId = R.drawable.ic_internet_on
        )
    )
    private val mutableViewState = MutableStateFlow(currentViewState)
    val viewState: StateFlow<ViewState>
        get() = mutableViewState

    /**
     * Starts as true, so a first emission of true shows nothing and a first emission of false
     * shows the offline banner.
     */
    private var lastOnline = true

    init {
        viewModelScope.launch {
            internetStatusNotifier.observe().collect(InternetStatusCollector(this@InternetStatusViewModel, this))
        }
    }

    private class InternetStatusCollector constructor(
        val viewModel: InternetStatusViewModel,
        private val scope: CoroutineScope,
    ): FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            viewModel.mutableViewState.value = viewModel.createViewState()
            // Back online: show the alert briefly, then hide it and refresh the portfolio
            if (value && !viewModel.lastOnline) {
                // This suspends the collector, so later connectivity values wait until the refresh
                // has been requested.
                delay(2000)
                viewModel.mutableViewState.value = viewModel.currentViewState
                // Here scope is viewModelScope, so the refresh is tied to this view model's
                // lifetime.
                viewModel.portfolioRepository.refresh(scope = scope, includeAccountInfo = true)
            }
            viewModel.lastOnline = value
        }
    }

    /**
     * Reads isOnline() from the notifier rather than the emitted value. For example, with
     * lastOnline true and isOnline false, show is true with the offline message and image.
     */
    private fun createViewState() = internetStatusNotifier.isOnline().let { isOnline ->
        ViewState(
            show = isOnline != lastOnline,
            internetAlertViewState = InternetAlertViewState(
                internetStatus = if (isOnline) InternetStatus.ONLINE else InternetStatus.OFFLINE,
                message = if (isOnline) {
                    stringProvider.get(Internet.Online)
                } else {
                    stringProvider.get(Internet.Offline)
                },
                imageResId = if (isOnline) R.drawable.ic_internet_on else R.drawable.ic_internet_off
            )
        )
    }
}
