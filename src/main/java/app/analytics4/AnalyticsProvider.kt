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
}
