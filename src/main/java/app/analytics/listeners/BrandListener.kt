/*
 * Single-method callback, usable as a lambda, told which CardBrand was selected.
 */
package app.analytics.listeners

import cards.CardBrand

internal fun interface BrandListener {
    fun onBrandSelected(brand: CardBrand)
}
