package deeplink

import uri.Deeplink

// Path segment that follows "accounts".
fun Deeplink.accountPath(): String? {
    // If "accounts" is absent, indexOf gives -1, so the first segment is returned; if it is the
    // last segment, null.
    val index = pathSegments.indexOf("accounts") + 1
    return pathSegments.getOrNull(index)
}
