package serialization.converter

import io.ktor.http.ContentType
import io.ktor.serialization.Configuration
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import kotlinx.serialization.SerialFormat

/**
 * Registers a converter for [format] with [configuration] under [contentType].
 */
fun registerConverter(configuration: Configuration, contentType: ContentType, format: SerialFormat) {
    configuration.register(contentType, KotlinxSerializationConverter(format)) {}
}
