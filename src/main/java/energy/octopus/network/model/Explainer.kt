/*
 * Holds explainer content whose fields all default to null, so any may be left out.
 */
package energy.octopus.network.model

data class Explainer(
    val title: String? = null,
    val body: String? = null,
    val imageName: String? = null,
    val animationName: String? = null,
)
