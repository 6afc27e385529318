package link

/**
 * The URI of a web page the app links to (see weblink.WebUri).
 */
typealias WebUri = weblink.WebUri
