/*
 * Content for a success message; all three fields default to null, so it can be built with no
 * arguments.
 */
package energy.octopus.network.model

data class IOSuccess(
    val title: String? = null,
    val body: String? = null,
    val controlType: IOControlType? = null
)
