/*
 * Maps the schema scalar Float to the Kotlin class name kotlin.Double.
 */
package app.schema

import com.apollographql.apollo.api.CustomScalarType

class FloatScalar {
    companion object {
        val floatScalarType: CustomScalarType =
            CustomScalarType("Float", "kotlin.Double")
    }
}
