package session

/** Whether the user is logged in, as the repository's authentication state tells it. */
typealias ConnectionState = authmodel.AuthState
