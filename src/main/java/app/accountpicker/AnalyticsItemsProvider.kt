/*
 * Maps TrackedScreen to an AnalyticsItemTracker built from the injected analytics provider, and
 * returns this as the provider's only entry.
 */
package app.accountpicker

import app.analytics2.AnalyticsItemTracker
import app.analytics4.AnalyticsProvider
import app.navigation3.Screen
import kotlin.reflect.KClass
import processing.ItemProcessor
import tracking.TrackedScreen

class AnalyticsItemsProvider(
    private val analyticsProvider: AnalyticsProvider,
) : TabBarItemsProvider {

    override fun invoke(): Map<KClass<out Screen>, ItemProcessor> {
        return mapOf(
            TrackedScreen::class to AnalyticsItemTracker(analyticsProvider),
        )
    }
}
