package deeplink

import dashboard.config.DashboardConfig.DeeplinkPath
import dashboard.config.toWildcardPattern
import j5.e_2

/**
 * Handles deeplinks whose path matches one of [patterns].
 */
interface DeeplinkHandler {
  val patterns: List<DeeplinkPath>

  /**
   * Checks if the deeplink matches the pattern of the ones that it handles
   */
  fun matches(deeplink: e_2?): Boolean {
    // A null deeplink or empty patterns never matches; a null path is matched as "".
    if (deeplink != null && patterns.isNotEmpty()) {
      for (it in patterns) {
        val regex = Regex(it.toWildcardPattern())
        if (regex.matches(deeplink.g() ?: "")) {
          return true
        }
      }
    }
    return false
  }

  suspend fun resolve(deeplink: e_2): e_2

  fun toUri(deeplink: e_2): String {
    // A `/.*/` segment becomes `/*/`; any other `.*` is dropped.
    val matchedPattern = patterns.firstOrNull { it.toWildcardPattern().toRegex().matches(deeplink.g() ?: "") }
    val path = matchedPattern?.let {
      it.toWildcardPattern()
        .replace("/.*/", "/*/")
        .replace(".*", "")
    }
    return (deeplink.S() + "://" + deeplink.U() + path)
  }
}
