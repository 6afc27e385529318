/*
 * Compose composition local supplying an AnalyticsListener; when no provider sets one, reads fall
 * back to NoOpAnalyticsListener, which ignores events.
 */
package app.analytics.listeners

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

internal val listenerHolder: ProvidableCompositionLocal<AnalyticsListener> = staticCompositionLocalOf { createDefaultListener() }

private fun createDefaultListener(): AnalyticsListener = NoOpAnalyticsListener
