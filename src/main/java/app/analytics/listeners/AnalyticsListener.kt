package app.analytics.listeners

import analytics.AnalyticsEvent

/**
 * Receives analytics events; as a fun interface, a lambda can implement it.
 */
internal fun interface AnalyticsListener {
    fun onEvent(event: AnalyticsEvent)
}
