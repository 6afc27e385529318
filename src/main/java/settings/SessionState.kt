package settings

/** The signed-in user's session state, under the name the crash reporter uses. */
typealias SessionState = session.SessionState
