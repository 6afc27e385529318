package app.analytics4

/**
 * A screen to report to analytics, with the parameters sent along (null for none).
 */
data class AnalyticsScreenParams(
    val screen: AnalyticsScreen,
    val params: Map<String, String>?,
)
