/*
 * Maps the GraphQL custom scalar Time to the Kotlin class name kotlinx.datetime.LocalTime.
 */
package app.graphql2

import com.apollographql.apollo.api.CustomScalarType

class TimeScalar {
    companion object {
        val timeScalar: CustomScalarType get() = type
        val type: CustomScalarType =
            CustomScalarType("Time", "kotlinx.datetime.LocalTime")
    }
}
