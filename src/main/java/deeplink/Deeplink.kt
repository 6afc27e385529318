package deeplink

/** A deeplink: the URI the app was opened with. */
typealias Deeplink = com.eygraber.uri.Uri
