package app.deeplink2

import link.Deeplink

// The path segment following "backend-screen" is the screen id.
fun Deeplink.cyvoNexId(): String? {
  // Null when "backend-screen" is the last path segment or the path is empty.
  return pathSegments.getOrNull(pathSegments.indexOf("backend-screen") + 1)
}
