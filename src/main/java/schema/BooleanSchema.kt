/*
 * Maps the GraphQL Boolean scalar to the Kotlin class name kotlin.Boolean for Apollo.
 */
package schema

import com.apollographql.apollo.api.CustomScalarType


internal class BooleanSchema {
    companion object {
        val type: CustomScalarType get() = booleanType
        val booleanType = CustomScalarType(
            "Boolean",
            "kotlin.Boolean",
        )
    }
}
