package app.link

/**
 * The configuration links are the app's web URIs.
 */
typealias Uri = uri.Uri2
