package app.energy2

// The ID scalar type represents a unique identifier.
class IdScalar {
    companion object {
        /**
         * IDs map to kotlin.String, so numeric IDs arrive as text.
         */
        val type = M4.D_2("ID", "kotlin.String")
    }
}
