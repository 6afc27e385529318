package app.links

/** The link to a web page, opened in the app's web view; see [app.energy3.UrlLink]. */
typealias UrlLink = app.energy3.UrlLink
