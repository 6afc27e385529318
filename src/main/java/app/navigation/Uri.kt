package app.navigation

/** The address a navigation target opens: the platform's URI. */
typealias Uri = android.net.Uri
