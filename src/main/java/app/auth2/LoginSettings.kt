package app.auth2

/** The login settings, under the package the router names. */
typealias LoginSettings = login.LoginSettings
