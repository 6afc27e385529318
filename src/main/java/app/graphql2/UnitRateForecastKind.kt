/*
 * Provides one shared descriptor for the GraphQL object type whose name is UnitRateForecastType.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public class UnitRateForecastKind {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("UnitRateForecastType").build()
    }
}
