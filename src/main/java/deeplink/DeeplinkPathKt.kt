package deeplink

import uri.Deeplink

// Path segment that follows "accounts".
fun Deeplink.accountPath(): String? {
    // Null if "accounts" is absent or is the last segment.
    val index = pathSegments.indexOf("accounts").takeIf { it >= 0 } ?: return null
    return pathSegments.getOrNull(index + 1)
}
