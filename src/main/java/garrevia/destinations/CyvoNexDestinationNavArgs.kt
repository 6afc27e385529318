/*
 * Holds the screenId and optional args that the CyvoNex destination carries.
 */
package garrevia.destinations

import app.garrevia.CyvoNexArgs

data class CyvoNexDestinationNavArgs(
  val screenId: String,
  val args: CyvoNexArgs?,
)
