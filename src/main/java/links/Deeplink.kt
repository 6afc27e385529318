package links

/** A deeplink into the app, as a parsed URI (the app's URI type). */
typealias Deeplink = com.eygraber.uri.Uri
