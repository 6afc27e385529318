package callano.viewmodel

import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen

/** Tracks a view of the devices screen. */
internal fun AnalyticsProvider.trackScreenViewed() = trackScreen(AnalyticsScreen.DevicesScreen)
