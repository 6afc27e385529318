package link

/** The app's URI type, under the name the tariff links use. */
typealias Uri2 = uri.Uri
