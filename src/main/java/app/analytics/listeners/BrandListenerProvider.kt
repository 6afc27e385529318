package app.analytics.listeners

import K0.J0_2
import K0.x_2

/**
 * The default listener is the no-op one, which ignores every brand selection.
 */
internal val brandListenerHolder: J0_2<BrandListener> = x_2.f { createDefaultBrandListener() }

private fun createDefaultBrandListener(): BrandListener = NoOpBrandListener
