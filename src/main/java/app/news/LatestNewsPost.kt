/*
 * Describes one news post. The opt-in covers the experimental kotlin.time.Instant used by
 * published.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.news

import kotlin.time.Instant

data class LatestNewsPost(
    val imageUrl: String,
    val link: String,
    val title: String,
    val summary: String,
    val published: Instant,
)
