package app.analytics.listeners

import K0.J0_2
import K0.x_2

/**
 * The default listener is the no-op one, which drops every event.
 */
internal val listenerHolder: J0_2<AnalyticsListener> = x_2.f { createDefaultListener() }

private fun createDefaultListener(): AnalyticsListener = NoOpAnalyticsListener
