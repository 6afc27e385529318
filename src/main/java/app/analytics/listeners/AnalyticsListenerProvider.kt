package app.analytics.listeners

import androidx.compose.runtime.ProvidableCompositionLocal
import K0.x_2

/**
 * The default listener is the no-op one, which drops every event.
 */
internal val listenerHolder: ProvidableCompositionLocal<AnalyticsListener> = x_2.f { createDefaultListener() }

private fun createDefaultListener(): AnalyticsListener = NoOpAnalyticsListener
