/*
 * Extracts the retrieval and secret tokens from a payment initiation response, throwing
 * IllegalStateException when the result or its payment is null.
 */
package mobile.kraken.payment

import app.account.models.InitiatePaymentMutation

fun InitiatePaymentMutation.Data.toPaymentInitiation(): PaymentTokens = this
    .initiateStandalonePayment?.payment?.let {
        PaymentTokens(
            retrievalToken = it.retrievalToken,
            secretToken = it.secretToken,
        )
    } ?: error("GraphQL payment initiation response was null.")
