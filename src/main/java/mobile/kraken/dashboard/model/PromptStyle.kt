/*
 * Lists the four styles a prompt can take, serialized by constant name.
 */
package mobile.kraken.dashboard.model

import kotlinx.serialization.Serializable

@Serializable
enum class PromptStyle {
    SUCCESS, CAUTION, ERROR, INFO
}
