package unnamed

/** An entry of the navigation back stack. */
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
