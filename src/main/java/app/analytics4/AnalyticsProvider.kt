package app.analytics4

import nn.AuthStateHolder

/**
 * Abstraction for analytics.
 */
interface AnalyticsProvider : AuthStateHolder {

    fun identify(
        userId: String,
        krakenId: String,
    )

    /**
     * Params are optional and default to null, not an empty map.
     */
    fun trackScreen(screen: AnalyticsScreen, params: Map<String, String>? = null)

    fun sendEvent(event: AnalyticsEvent, params: Map<String, String>? = null)

    /** Sends [event] with its optional params, as [sendEvent] does. */
    fun track(event: AnalyticsEvent, params: Map<String, String>? = null) = sendEvent(event, params)

    /** Sends [event] with its optional params, as [sendEvent] does. */
    fun trackEvent(event: AnalyticsEvent, params: Map<String, String>? = null) = sendEvent(event, params)
}
