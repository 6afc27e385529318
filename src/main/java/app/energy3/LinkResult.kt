package app.energy3

/** A link to open: the navigators open it in the browser. */
typealias LinkResult = ExternalLink
