/*
 * Pairs the GraphQL DateTime scalar with kotlin.time.Instant, naming the Kotlin class by a string
 * only.
 */
package app.graphql2

import com.apollographql.apollo.api.CustomScalarType

public class DateTimeScalar {
    public companion object {
        public val type: CustomScalarType = CustomScalarType(
            "DateTime", "kotlin.time.Instant",
        )
    }
}
