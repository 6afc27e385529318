/*
 * Holds the title and url parsed for WebScreen, and both are required.
 */
package app.web.destinations

public data class WebScreenDestinationNavArgs(
  public val title: String,
  public val url: String
)
