/*
 * Promo content with a required title; the image, body and call to action are optional, and the
 * call to action pairs text with a LinkResult.
 */
package app.tormevik.model

import app.energy3.LinkResult

data class FentaNiaChargeHistoryPromo(
    val imageUrl: String?,
    val title: String,
    val body: String?,
    val cta: Cta?
) {
    data class Cta(
        val text: String,
        val link: LinkResult
    )
}
