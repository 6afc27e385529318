package uri

/**
 * The app's URI type is the one of the multiplatform URI library (com.eygraber:uri-kmp); these are
 * the names the callers import it under.
 */
typealias Uri = com.eygraber.uri.Uri

typealias Uri2 = com.eygraber.uri.Uri
