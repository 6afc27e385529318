package deeplink

import com.eygraber.uri.Uri
import kraken.dashboard.config.Deeplink as DeeplinkPath
import kraken.dashboard.config.toWildcardPattern

/**
 * Handles deeplinks whose path matches one of [patterns].
 */
interface DeeplinkHandler {
  val patterns: List<DeeplinkPath>

  /**
   * Checks if the deeplink matches the pattern of the ones that it handles
   */
  fun matches(deeplink: Uri?): Boolean {
    // A null deeplink or empty patterns never matches; a null path is matched as "".
    if (deeplink != null && patterns.isNotEmpty()) {
      for (it in patterns) {
        val regex = Regex(it.toWildcardPattern())
        if (regex.matches(deeplink.path ?: "")) {
          return true
        }
      }
    }
    return false
  }

  suspend fun resolve(deeplink: Uri): Uri?

  fun toUri(deeplink: Uri): String {
    // A `/.*/` segment becomes `/*/`; any other `.*` is dropped.
    val matchedPattern = patterns.firstOrNull { it.toWildcardPattern().toRegex().matches(deeplink.path ?: "") }
    val path = matchedPattern?.let {
      it.toWildcardPattern()
        .replace("/.*/", "/*/")
        .replace(".*", "")
    }
    return (deeplink.scheme + "://" + deeplink.host + path)
  }
}
