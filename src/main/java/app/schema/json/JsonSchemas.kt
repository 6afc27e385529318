/*
 * Builds the kotlinx Json used to decode app data: unknown keys are skipped, snake_case JSON names
 * map to Kotlin property names, and polymorphic types are chosen by a typename field.
 */
package app.schema.json

import garrevia.domain.module as appSerializersModule
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule

/**
 * Provides the [Json] instance configured with the "typename" class discriminator
 * and the app's serializers modules.
 */
internal class JsonSchemas {

    companion object {

        private fun JsonBuilder.configureJson() {
            ignoreUnknownKeys = true
            namingStrategy = JsonNamingStrategy.SnakeCase
            classDiscriminator = "typename"
            serializersModule = (
                SerializersModule {
                    include(appSerializersModule)
                    include(typenameModule)
                }
            )
        }

        /**
         * Each call builds a fresh Json instance from the same settings.
         */
        fun json(): Json = Json { configureJson() }
    }
}
