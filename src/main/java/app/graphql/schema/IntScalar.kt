/*
 * Maps the GraphQL Int scalar to kotlin.Int through a CustomScalarType descriptor.
 */
package app.graphql.schema

import com.apollographql.apollo.api.CustomScalarType

@Suppress("ClassName")
public class IntScalar {
    public companion object {
        public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
    }
}
