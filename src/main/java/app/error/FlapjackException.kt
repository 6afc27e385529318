package app.error

/**
 * The app's own failures: every one is a DomainException.
 */
typealias FlapjackException = DomainException
