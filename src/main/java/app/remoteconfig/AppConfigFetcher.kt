package app.remoteconfig

/** The build and device facts of the running app, as named by its callers in this package. */
typealias AppConfigFetcher = appconfig.AppConfigFetcher
