/*
 * Pairs a virtual key's name with its URI string, both of which are required.
 */
package energy.octopus.network.model

data class IOVirtualKeyDetails(
    val virtualKeyName: String,
    val virtualKeyUri: String,
)
