package notification2

import app.tormevik.model.DomainBase

/**
 * A notification type explained by the rule domain of the customer's device.
 */
data class ExplainerResult(
    val product: DomainBase,
) : Notification2() {
    val domain: DomainBase
        get() = product
}
