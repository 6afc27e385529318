/*
 * Pairs optional ongoing and total Money amounts; both default to null when omitted.
 */
package app.directdebit.model

import app.money2.Money

data class PaymentAdequacyDetails internal constructor(
    val ongoing: Money? = null,
    val total: Money? = null,
)
