/*
 * Shared singleton BrandListener that ignores every brand; it is brandListenerHolder's default.
 */
package app.analytics.listeners

import cards.CardBrand

internal object NoOpBrandListener : BrandListener {
    override fun onBrandSelected(brand: CardBrand) = Unit
}
