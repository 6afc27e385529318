package app.billing

import app.energy3.InternalLink

/**
 * The link to the web page where the customer changes their billing address, or null when the
 * market offers none (or no one is signed in).
 */
fun interface BillingAddressLinkUseCase {
    suspend operator fun invoke(): InternalLink?
}
