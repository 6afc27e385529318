/*
 * A retrieval token paired with a secret token; as a plain class, two instances are equal only by
 * reference.
 */
package energy.octopus.network.model

class PaymentInitiationTokens(
    val retrievalToken: String,
    val secretToken: String
)
