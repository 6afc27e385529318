package web

/**
 * The app's URI type, as the callers in this package name it.
 */
typealias Uri = uri.Uri

/** The same URI type, under the name the dashboard notice board uses for a web link. */
typealias WebAddress = uri.Uri
