package logindestinations

/** The login screen, the start of the login graph. */
typealias LoginScreenDestination = destinations.login.LoginScreenDestination

/** The login graph's arguments: those of its start, the login screen. */
typealias LoginNavArgs = destinations.login.LoginScreenDestinationNavArgs
