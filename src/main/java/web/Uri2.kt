package web

/** The app's URI type, under the name the enrollment links are parsed with. */
typealias Uri2 = uri.Uri
