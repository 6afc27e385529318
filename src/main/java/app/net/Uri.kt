package app.net

/** The multiplatform URI type (com.eygraber:uri-kmp) under the name these callers import. */
typealias Uri = com.eygraber.uri.Uri
