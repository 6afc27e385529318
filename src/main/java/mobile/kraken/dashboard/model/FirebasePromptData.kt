/*
 * Serializable prompt content; when decoding, missing text fields become null and a missing style
 * becomes INFO.
 */
package mobile.kraken.dashboard.model

import kotlinx.serialization.Serializable

@Serializable
data class FirebasePromptData(
    val header: String? = null,
    val body: String? = null,
    val cta: String? = null,
    val style: PromptStyle = PromptStyle.INFO
)
