package schema

import com.apollographql.apollo.api.CustomScalarType


internal class IntSchema {
    companion object {
        /**
         * Maps "Int" to kotlin.Int; the type string is not checked by the compiler.
         */
        val intType = CustomScalarType(
            "Int",
            "kotlin.Int",
        )
    }
}
