package app.meterreading.viewmodel

import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen

/**
 * Suspends until the provider has recorded the SubmitFendaZa screen.
 */
internal suspend fun trackScreenAnalytics(analytics: AnalyticsProvider) =
    analytics.trackScreen(AnalyticsScreen.SubmitFendaZa)
