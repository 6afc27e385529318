/*
 * Fans each analytics call out to every provider in list order with the same arguments; an empty
 * list makes every call a no-op, and an exception from one provider stops the rest.
 */
package app.analytics4

class CompositeAnalyticsProvider(
    private val providers: List<AnalyticsProvider>
) : AnalyticsProvider {
    override fun identify(userId: String, krakenId: String) {
        providers.forEach { it.identify(userId, krakenId) }
    }

    override fun sendEvent(event: AnalyticsEvent, params: Map<String, String>?) {
        providers.forEach { it.sendEvent(event, params) }
    }

    override fun clear() {
        providers.forEach { it.clear() }
    }

    override fun trackScreen(screen: AnalyticsScreen, params: Map<String, String>?) {
        providers.forEach { it.trackScreen(screen, params) }
    }
}
