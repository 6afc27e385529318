/*
 * Pairs the GraphQL Decimal scalar with the Kotlin class name kotlin.Double in one shared
 * descriptor.
 */
package app.graphql2

import com.apollographql.apollo.api.CustomScalarType

public class DecimalScalar {
    public companion object {
        public val type: CustomScalarType = CustomScalarType(
            "Decimal", "kotlin.Double",
        )
    }
}
