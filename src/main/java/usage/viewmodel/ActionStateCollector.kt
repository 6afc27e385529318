/*
 * Turns screen events into one navigation target held in a Compose state, and tracks analytics on
 * the help path. Each navigation event overwrites any pending target, NavigationHandled resets it
 * to null, and all other events are ignored.
 */
package usage.viewmodel

import androidx.compose.runtime.MutableState
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.ui.config.UsageUiConfiguration
import support.SupportExperience
import kotlinx.coroutines.flow.FlowCollector
import usage.viewmodel.UsageScreenViewModel.Event
import usage.viewmodel.UsageScreenViewModel.NavigationState
import usage.viewmodel.UsageScreenViewModel.UsageLink

internal class ActionStateCollector(
    private val navigation: MutableState<NavigationState?>,
    private val analytics: AnalyticsProvider,
    private val config: UsageUiConfiguration,
    private val supportExperience: SupportExperience,
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        handleAction(value)
    }

    suspend fun handleAction(a: Event) {
        when (a) {
            is Event.BrisaTecClicked -> {
                navigation.value = NavigationState.NavigateToBrisaTec(a.agreement)
            }

            is Event.LinkClicked -> {
                navigation.value = NavigationState.OpenLink(a.value)
            }

            is Event.CardClicked -> {
                // A card with a meter id goes straight to submitting a reading for that property
                // and meter. Without one, the user is sent to pick a meter first.
                navigation.value = a.card.meterId?.let {
                    NavigationState.NavigateToSubmitMeterReading(a.card.propertyId, it)
                } ?: NavigationState.NavigateToMeterReadingMeterSelection
            }

            Event.NavigationHandled -> {
                navigation.value = null
            }

            is Event.NavigateToHelp -> {
                analytics.track(AnalyticsEvent.MissingUsageGetHelpClicked)
                // The configured missing-data link is used when there is one. When missingDataUrl
                // is null, the target falls back to the support screen built by supportExperience.
                navigation.value = (config.missingDataUrl?.let { UsageLink.MissingData(it) }
                    ?.let { NavigationState.OpenLink(it) }
                    ?: NavigationState.Support(supportExperience()))
            }

            else -> {}
        }
    }
}
