package app.energy3

/**
 * A page of the website opened without the user's session token: the same link as [PublicLink].
 */
typealias UnauthenticatedInternalLink = PublicLink
