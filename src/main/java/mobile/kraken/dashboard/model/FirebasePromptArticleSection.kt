/*
 * Serializable article section whose header and body decode as null when absent.
 */
package mobile.kraken.dashboard.model

import kotlinx.serialization.Serializable

@Serializable
data class FirebasePromptArticleSection(
    val header: String? = null,
    val body: String? = null
)
