/*
 * Declares the GraphQL "DateTime" custom scalar and maps it to kotlin.time.Instant.
 */
package app.graphql.schema2

import com.apollographql.apollo.api.CustomScalarType

// Scalar
class DateTimeType {
    companion object {
        val type = CustomScalarType(
            name = "DateTime",
            className = "kotlin.time.Instant",
        )
    }
}
