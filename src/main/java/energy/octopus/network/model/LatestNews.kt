/*
 * Groups news posts under an optional title that defaults to null.
 */
package energy.octopus.network.model

data class LatestNews(
    val title: String? = null,
    val posts: List<LatestNewsPost>
)
