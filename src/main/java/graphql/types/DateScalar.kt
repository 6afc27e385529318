/*
 * Defines the Date custom scalar, mapped to the class name kotlinx.datetime.LocalDate.
 */
package graphql.types

import com.apollographql.apollo.api.CustomScalarType


class DateScalar {
    companion object {
        /**
         * This getter returns the same instance as date, and reads it only when the property is
         * accessed.
         */
        val type: CustomScalarType get() = date
        val date = CustomScalarType("Date", "kotlinx.datetime.LocalDate")
    }
}
