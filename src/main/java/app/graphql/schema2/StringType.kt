package app.graphql.schema2

import app.graphql.api.ScalarType

// Scalar

class StringType {
    /**
     * Maps the String scalar to kotlin.String.
     */
    companion object {
        val type = ScalarType(
            name = "String",
            kotlinName = "kotlin.String",
        )
    }
}
