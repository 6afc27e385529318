/*
 * Pairs the GraphQL String scalar with the Kotlin class name kotlin.String.
 */
package app.graphql2

import com.apollographql.apollo.api.CustomScalarType

public class StringScalar {
    public companion object {
        public val type: CustomScalarType = CustomScalarType(
            "String", "kotlin.String",
        )
    }
}
