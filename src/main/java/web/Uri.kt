package web

/**
 * The app's URI type, as the callers in this package name it.
 */
typealias Uri = uri.Uri
