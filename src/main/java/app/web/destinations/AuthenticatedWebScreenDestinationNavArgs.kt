/*
 * Carries the six values of the authenticated web route, of which only refreshToken may be null.
 */
package app.web.destinations

public data class AuthenticatedWebScreenDestinationNavArgs(
  public val title: String,
  public val url: String,
  public val domain: String,
  public val path: String,
  public val token: String,
  public val refreshToken: String?
)
