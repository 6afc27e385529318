/*
 * Bundles the id, name, base URL, orgSecret and Stripe publishable key of one environment.
 */
package app.environment

data class Environment(
    val id: String,
    val name: String,
    val baseUrl: String,
    val orgSecret: String,
    val stripePublishableKey: String,
)
