/*
 * Compose composition local supplying a BrandListener; without a provider higher in the tree it
 * yields NoOpBrandListener, which ignores selections.
 */
package app.analytics.listeners

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

internal val brandListenerHolder: ProvidableCompositionLocal<BrandListener> = staticCompositionLocalOf { createDefaultBrandListener() }

private fun createDefaultBrandListener(): BrandListener = NoOpBrandListener
