/*
 * Pairs the GraphQL Date scalar with the class name kotlinx.datetime.LocalDate, which is given
 * only as a string.
 */
package app.graphql2

import com.apollographql.apollo.api.CustomScalarType

public class DateScalar {
    public companion object {
        public val type: CustomScalarType = CustomScalarType(
            "Date", "kotlinx.datetime.LocalDate",
        )
    }
}
