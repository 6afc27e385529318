package app.schema.json

import garrevia.domain.SerializersModuleHolder
import um.B_2
import um.c_2
import um.f_2
import um.x_2

/**
 * Provides the [c_2] instance configured with the "typename" class discriminator
 * and the app's serializers modules.
 */
internal class JsonSchemas {

    companion object {

        private fun f_2.configureJson() {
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

        fun buildSchema(): c_2 = x_2.b(null, { builder: f_2 -> builder.configureJson() }, 1, null)
    }
}
