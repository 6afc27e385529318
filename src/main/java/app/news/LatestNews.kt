/*
 * Holds a news feed's optional title and its list of posts.
 */
package app.news

data class LatestNews(
    val title: String?,
    val posts: List<LatestNewsPost>,
)
