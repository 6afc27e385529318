/*
 * Maps the GraphQL String scalar to the Kotlin class name kotlin.String for Apollo.
 */
package schema

import com.apollographql.apollo.api.CustomScalarType


internal class StringSchema {
    companion object {
        val type: CustomScalarType get() = stringType
        val stringType = CustomScalarType(
            "String",
            "kotlin.String",
        )
    }
}
