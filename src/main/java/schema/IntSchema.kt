package schema

import M4.D_2

internal class IntSchema {
    companion object {
        /**
         * Maps "Int" to kotlin.Int; the type string is not checked by the compiler.
         */
        val intType = D_2(
            "Int",
            "kotlin.Int",
        )
    }
}
