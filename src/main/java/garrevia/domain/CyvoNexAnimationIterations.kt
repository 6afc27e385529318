/*
 * The wire strings once and forever decode to these two constants; any other string fails.
 */
package garrevia.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobile.kraken.garrevia.domain.CyvoNexAnimationIterations")
enum class CyvoNexAnimationIterations() {
    @SerialName("once")
    ONCE,

    @SerialName("forever")
    FOREVER,
}
