/*
 * Sends one analytics event per upgrade dialog answer: UpgradeConfirmed maps to
 * UpgradeConfirmClicked, UpgradeRefused maps to UpgradeCancelClicked, and other events send
 * nothing.
 */
package home.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import home.viewmodel.HomeViewModel.Event

internal class TrackAnalyticsCollector(
    private val analytics: AnalyticsProvider,
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        when (value) {
            Event.UpgradeConfirmed -> analytics.sendEvent(AnalyticsEvent.UpgradeConfirmClicked)

            Event.UpgradeRefused -> analytics.sendEvent(AnalyticsEvent.UpgradeCancelClicked)

            else -> Unit
        }
    }
}
