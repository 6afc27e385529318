/*
 * Serializable prompt state; defaults make missing fields decode as hidden and empty.
 */
package mobile.kraken.dashboard.model

import kotlinx.serialization.Serializable

@Serializable
data class FirebasePrompt(
    val visible: Boolean = false,
    val prompt: FirebasePromptData? = null,
    val article: FirebasePromptArticle? = null
)
