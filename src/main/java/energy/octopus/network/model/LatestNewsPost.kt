/*
 * Holds one news post; every field except the published time has a default value.
 */
package energy.octopus.network.model

import kotlinx.datetime.Instant

data class LatestNewsPost(
  val imageUrl: String = "",
  val link: String? = null,
  val title: String = "",
  val summary: String = "",
  val published: Instant,
)
