/*
 * Maps the GraphQL DateTime scalar to the class name kotlin.time.Instant, a point in time without
 * a zone.
 */
package schema

import com.apollographql.apollo.api.CustomScalarType


internal class DateTimeSchema {
    companion object {
        val type: CustomScalarType get() = dateTimeType
        val dateTimeType = CustomScalarType(
            "DateTime",
            "kotlin.time.Instant",
        )
    }
}
