/*
 * Holds one post's image address, optional link, title and summary, defaulting to empty text.
 */
package energy.octopus.prirelin.dashboard.entities

import androidx.annotation.Keep

@Keep
data class Post(
    val imageUrl: String = "",
    val link: String? = null,
    val title: String = "",
    val summary: String = ""
)
