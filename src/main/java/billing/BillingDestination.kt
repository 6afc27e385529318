package billing

import app.energy3.LinkResult

/**
 * Billing destinations that carry a LinkResult; Web forwards billingLink as the base link.
 */
sealed class BillingDestination(val link: LinkResult) {
    data class Web(val billingLink: LinkResult) : BillingDestination(billingLink)
}
