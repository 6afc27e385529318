package app.graphql.schema2

import app.graphql.api.ScalarType

// Scalar
class DateTimeType {
    /**
     * Maps the DateTime scalar to kotlin.time.Instant, the type DateTimeAdapter produces.
     */
    companion object {
        val type = ScalarType(
            name = "DateTime",
            kotlinName = "kotlin.time.Instant",
        )
    }
}
