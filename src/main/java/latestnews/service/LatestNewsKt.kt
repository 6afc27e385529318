@file:OptIn(kotlin.time.ExperimentalTime::class)

package latestnews.service

import app.content.GetLatestNewsQuery
import datetime.parseDateTime
import news.LatestNews
import app.news.LatestNewsPost

/**
 * A null receiver yields a null title and an empty post list.
 */
fun GetLatestNewsQuery.Data?.toLatestNews() = LatestNews(
    title = this?.title?.items?.firstOrNull()?.content?.title,
    posts = this?.posts?.items?.toNewsItems().orEmpty(),
)

/**
 * Items lacking content, a link or a link URL are dropped, while missing text fields become empty
 * strings.
 */
private fun List<GetLatestNewsQuery.Item>.toNewsItems(): List<LatestNewsPost> = mapNotNull { item ->
    val content = item.content ?: return@mapNotNull null
    val link = content.link ?: return@mapNotNull null
    val url = link.url ?: return@mapNotNull null

    LatestNewsPost(
        title = content.title.orEmpty(),
        body = content.summary.orEmpty(),
        imageUrl = content.imageUrl.orEmpty().trim(),
        linkUrl = url.trim(),
        published = parseDateTime(content.published.orEmpty()),
    )
}
