package app.analytics.listeners

import androidx.compose.runtime.ProvidableCompositionLocal
import K0.x_2

/**
 * The default listener is the no-op one, which ignores every brand selection.
 */
internal val brandListenerHolder: ProvidableCompositionLocal<BrandListener> = x_2.f { createDefaultBrandListener() }

private fun createDefaultBrandListener(): BrandListener = NoOpBrandListener
