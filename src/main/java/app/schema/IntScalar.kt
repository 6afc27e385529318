/*
 * Maps the schema scalar Int to the Kotlin class name kotlin.Int.
 */
package app.schema

import com.apollographql.apollo.api.CustomScalarType

class IntScalar {
    companion object {
        val intScalarType: CustomScalarType =
            CustomScalarType("Int", "kotlin.Int")
    }
}
