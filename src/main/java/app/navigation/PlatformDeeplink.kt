package app.navigation

/**
 * A deeplink built from a template for the platform to open: the app's URI type (see uri.Uri).
 */
typealias PlatformDeeplink = uri.Uri
