/*
 * Serializable endpoint record; only its id is stored and matched when resolving the current
 * endpoint.
 */
package energy.octopus.prirelin.common.config.entity

import kotlinx.serialization.Serializable

@Serializable
data class Endpoint(
    val id: String,
    val name: String,
    val baseUrl: String,
    val webUrl: String,
    val orgSecret: String,
    val stripePublishableKey: String,
    val isTest: Boolean,
)
