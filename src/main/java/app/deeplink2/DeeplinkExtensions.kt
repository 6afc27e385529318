package app.deeplink2

import link.Deeplink

// The path segment following "backend-screen" is the screen id.
fun Deeplink.cyvoNexId(): String? {
  // Null when "backend-screen" is the last path segment or the path is empty.
  return pathSegments.getOrNull(pathSegments.indexOf("backend-screen") + 1)
}

// The part after "?" carries the backend screen's arguments, kept encoded so they can be put back
// into a deeplink unchanged.
val Deeplink.arguments: String?
  get() = encodedQuery
