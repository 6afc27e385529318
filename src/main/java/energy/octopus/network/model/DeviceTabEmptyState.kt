/*
 * Immutable holder for an empty-state image URL, title, body, and optional action and link.
 */
package energy.octopus.network.model

data class DeviceTabEmptyState(
    val imageUrl: String,
    val title: String,
    val body: String,
    val action: String?,
    val link: String?
)
