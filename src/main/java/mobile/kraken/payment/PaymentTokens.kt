/*
 * Holds a retrieval token and a secret token; identity equality only.
 */
package mobile.kraken.payment

class PaymentTokens(
    val retrievalToken: String,
    val secretToken: String
)
