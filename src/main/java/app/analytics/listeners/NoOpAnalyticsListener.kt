package app.analytics.listeners

import analytics.AnalyticsEvent

/**
 * Stateless, so one shared instance discards events for every caller.
 */
internal object NoOpAnalyticsListener : AnalyticsListener {
    override fun onEvent(event: AnalyticsEvent) = Unit
}
