package app.navigation

import com.ramcosta.composedestinations.spec.BaseRoute

/** The base of a generated destination: its route and how it is printed. */
typealias BaseDestination = BaseRoute
