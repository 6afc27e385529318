package weblink

/** The multiplatform URI the configuration links are parsed into. */
typealias Uri2 = uri.Uri2
