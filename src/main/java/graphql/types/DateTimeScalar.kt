/*
 * Defines the DateTime custom scalar, mapped to kotlin.time.Instant, with no separate type
 * accessor.
 */
package graphql.types

import com.apollographql.apollo.api.CustomScalarType


class DateTimeScalar {
    companion object {
        val dateTime = CustomScalarType("DateTime", "kotlin.time.Instant")
    }
}
