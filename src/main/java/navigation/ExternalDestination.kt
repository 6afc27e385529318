package navigation

/** A link opened outside the app (browser or store), under the name the home view model uses. */
typealias ExternalDestination = app.energy3.ExternalLink
