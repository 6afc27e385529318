/*
 * Pairs a link with its payment method for a link button.
 */
package billing

import app.energy3.LinkResult

data class LinkButtonViewState(
    val link: LinkResult,
    val linkType: PaymentMethod,
)
