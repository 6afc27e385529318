package app.links

/** Parses a link's url into the Uri a link result carries. */
typealias LinkUri = uri.LinkUri
