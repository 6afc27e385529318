/*
 * Pairs the GraphQL Int scalar with the Kotlin class name kotlin.Int.
 */
package app.graphql2

import com.apollographql.apollo.api.CustomScalarType

public class IntScalar {
    public companion object {
        public val type: CustomScalarType = CustomScalarType(
            "Int", "kotlin.Int",
        )
    }
}
