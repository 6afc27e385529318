/*
 * A serializable key and value pair; as a data class, equality compares both fields.
 */
package garrevia.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobile.kraken.garrevia.domain.CyvoNexParams")
data class CyvoNexParams(
    val key: String,
    val value: String,
)
