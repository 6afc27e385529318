/*
 * Maps the GraphQL DateTime scalar to kotlin.time.Instant. The class is given as a name string,
 * not a class reference.
 */
package app.graphql.schema

import com.apollographql.apollo.api.CustomScalarType

@Suppress("ClassName", "unused")
public class DateTimeScalar {
    public companion object {
        public val type: CustomScalarType = CustomScalarType(
            "DateTime",
            "kotlin.time.Instant",
        )
    }
}
