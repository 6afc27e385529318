/*
 * Shared singleton AnalyticsListener that discards every event; it is listenerHolder's default.
 */
package app.analytics.listeners

import app.analytics4.AnalyticsEvent

internal object NoOpAnalyticsListener : AnalyticsListener {
    override fun onEvent(event: AnalyticsEvent) = Unit
}
