/*
 * Maps the GraphQL GenericScalar to kotlin.Any, so its values carry no fixed Kotlin type.
 */
package app.graphql.schema

import com.apollographql.apollo.api.CustomScalarType

@Suppress("ClassName")
public class GenericScalarType {
    public companion object {
        public val type: CustomScalarType = CustomScalarType("GenericScalar", "kotlin.Any")
    }
}
