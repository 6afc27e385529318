/*
 * Holds the web address and cache directory read back for DownloadPdf, and both are required.
 */
package app.web.destinations

import java.io.File

public data class DownloadPdfDestinationNavArgs(
  public val url: String,
  public val cacheDir: File
)
