package url

/**
 * The address of a piece of content the app opens: the app's URI type (see uri.Uri).
 */
typealias ContentUrl = uri.Uri
