/*
 * An immutable model entry; isDeprecated is nullable, so a missing value is distinct from false.
 */
package energy.octopus.network.model

data class IODeviceModel(
    val id: String,
    val name: String,
    val isDeprecated: Boolean?
)
