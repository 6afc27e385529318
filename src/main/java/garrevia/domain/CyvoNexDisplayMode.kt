/*
 * Defines the two serializable display modes, each encoded under its lowercase SerialName string.
 */
package garrevia.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobile.kraken.garrevia.domain.CyvoNexDisplayMode")
enum class CyvoNexDisplayMode {
    @SerialName("edge_to_edge")
    EDGE_TO_EDGE,
    @SerialName("contained")
    CONTAINED;
}
