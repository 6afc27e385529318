/*
 * Maps the schema scalar DateTime to the Kotlin class name kotlin.time.Instant.
 */
package app.schema

import com.apollographql.apollo.api.CustomScalarType

class DateTimeScalar {
    companion object {
        val dateTimeScalarType: CustomScalarType =
            CustomScalarType("DateTime", "kotlin.time.Instant")
    }
}
