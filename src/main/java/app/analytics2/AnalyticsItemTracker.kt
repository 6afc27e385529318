/*
 * Sends one fixed analytics event through the given provider for every processed screen, whatever
 * that screen is.
 */
package app.analytics2

import app.analytics3.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.navigation3.Screen
import processing.ItemProcessor

class AnalyticsItemTracker(private val analytics: AnalyticsProvider) : ItemProcessor {
  override suspend fun process(item: Screen) {
    analytics.sendEvent(AnalyticsEvent.OctopusCareOpen)
  }
}
