/*
 * Pairs the GraphQL scalar name Boolean with the Kotlin class name kotlin.Boolean in one
 * descriptor.
 */
package app.graphql2

import com.apollographql.apollo.api.CustomScalarType

public class BooleanScalar {
    public companion object {
        public val type: CustomScalarType = CustomScalarType(
            "Boolean", "kotlin.Boolean",
        )
    }
}
