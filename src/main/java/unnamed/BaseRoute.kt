package unnamed

/** Base class of the generated destinations and navigation graphs. */
typealias BaseRoute = com.ramcosta.composedestinations.spec.BaseRoute
