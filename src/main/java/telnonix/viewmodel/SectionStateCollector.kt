/*
 * Turns card view and click events into analytics events tagged with the dashboard screen id, and
 * ignores other events.
 */
package telnonix.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider

internal class SectionStateCollector(
    private val dashboardScreenId: String,
    private val analytics: AnalyticsProvider,
) : FlowCollector<TelnoNixEvent> {
    override suspend fun emit(value: TelnoNixEvent) {
        when (value) {
            is TelnoNixEvent.CardViewed ->
                value.cardName?.let {
                    // A view with a null card name sends nothing; the builder's result is
                    // destructured into an event name and its params.
                    AnalyticsEvent.DynamicCardView.withCardDetails(it, dashboardScreenId).let { (eventName, params) -> analytics.sendEvent(eventName, params) }
                }
            is TelnoNixEvent.CardClicked ->
                value.cta.name?.let {
                    // Clicks are keyed by the CTA's name, so a CTA without a name is never
                    // reported.
                    AnalyticsEvent.DynamicCardClicked.withCtaDetails(it, dashboardScreenId).let { (eventName, params) -> analytics.sendEvent(eventName, params) }
                }
            else -> { /* Refresh and CardError require no analytics */ }
        }
    }
}
