package util

/**
 * The app's URI type, as the callers in this package name it.
 */
typealias Uri2 = uri.Uri
