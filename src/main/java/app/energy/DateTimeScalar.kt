/*
 * Maps the GraphQL DateTime scalar to kotlin.time.Instant, named by its qualified string.
 */
package app.energy

import com.apollographql.apollo.api.CustomScalarType


public class DateTimeScalar {
    public companion object {
        public val dateTimeScalar: CustomScalarType = CustomScalarType("DateTime", "kotlin.time.Instant")
    }
}
