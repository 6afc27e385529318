/*
 * Single-method callback, usable as a lambda, that receives each AnalyticsEvent.
 */
package app.analytics.listeners

import app.analytics4.AnalyticsEvent

internal fun interface AnalyticsListener {
    fun onEvent(event: AnalyticsEvent)
}
