package unnamed

/** A deep link a route answers to. */
typealias NavDeepLink = androidx.navigation.NavDeepLink
