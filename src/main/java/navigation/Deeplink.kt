package navigation

/**
 * A deeplink into the app, as the deeplink handlers read it: the app's URI type (see uri.Deeplink).
 */
typealias Deeplink = com.eygraber.uri.Uri
