package app.energy2

import com.apollographql.apollo.api.CustomScalarType

// The ID scalar type represents a unique identifier.
class IdScalar {
    companion object {
        /**
         * IDs map to kotlin.String, so numeric IDs arrive as text.
         */
        val type = CustomScalarType("ID", "kotlin.String")
    }
}
