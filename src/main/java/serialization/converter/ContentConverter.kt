package serialization.converter

/** The HTTP client's content converter (turns a body into an object and back). */
typealias ContentConverter = io.ktor.serialization.ContentConverter
