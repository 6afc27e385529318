package navargs

/**
 * Arguments of the login graph: those of its start screen.
 */
typealias LoginNavArgs = destinations.login.LoginScreenDestinationNavArgs
