/*
 * Serializable prompt article; absent fields decode as null title and tag, with no sections.
 */
package mobile.kraken.dashboard.model

import kotlinx.serialization.Serializable

@Serializable
data class FirebasePromptArticle(
    val title: String? = null,
    val tag: String? = null,
    val sections: List<FirebasePromptArticleSection> = emptyList()
)
