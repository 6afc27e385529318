package serialization.json

/** Converts bodies with a Json format, as JsonConverterFactory makes it. */
typealias JsonConverter = io.ktor.serialization.kotlinx.KotlinxSerializationConverter
