/*
 * Text for the virtual key screen; only the secondary action may be null.
 */
package energy.octopus.network.model

data class IOVirtualKeyContent(
    val title: String,
    val body: String,
    val primaryAction: String,
    val secondaryAction: String?
)
