package app.schema.json

import garrevia.domain.SerializersModuleHolder
import um.B_2
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import um.x_2

/**
 * Provides the [Json] instance configured with the "typename" class discriminator
 * and the app's serializers modules.
 */
internal class JsonSchemas {

    companion object {

        private fun JsonBuilder.configureJson() {
            i(true)
            k(B_2.a.c())
            // The class doc calls "typename" the discriminator, so JSON payloads must use this
            // same key.
            e("typename")
            m(
                wm.f_2().apply {
                    i(SerializersModuleHolder.module)
                    // Reads the top-level typenameModule, which holds the four dashboard
                    // registrations.
                    i(typenameModule)
                }.h()
            )
        }

        fun buildSchema(): Json = x_2.b(null, { builder: JsonBuilder -> builder.configureJson() }, 1, null)
    }
}
