package weblink

/**
 * The URI of a web page the app links to: the app's URI type (see uri.Uri).
 */
typealias WebUri = uri.Uri
