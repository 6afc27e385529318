package dashboardjobs

import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import java.util.concurrent.CopyOnWriteArrayList

/** The analytics service is an outside service; this provider keeps what the app sends it, in order. */
class RecordingAnalytics : AnalyticsProvider {
    val events = CopyOnWriteArrayList<Pair<String, Map<String, String>?>>()
    override fun identify(userId: String, krakenId: String) = Unit
    override fun trackScreen(screen: AnalyticsScreen, params: Map<String, String>?) { events += "screen:$screen" to params }
    override fun sendEvent(event: AnalyticsEvent, params: Map<String, String>?) { events += event.toString() to params }
    override fun clear() = Unit
}
