package schema

import M4.D_2

internal class BooleanSchema {
    companion object {
        /**
         * The second argument is a fully qualified Kotlin type name, written as plain text.
         */
        val booleanType = D_2(
            "Boolean",
            "kotlin.Boolean",
        )
    }
}
