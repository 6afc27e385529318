/*
 * Provides the shared schema descriptor for the GraphQL object type named
 * TimeOfUseProductUnitRateInformation.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public class TimeOfUseProductUnitRateInformationType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("TimeOfUseProductUnitRateInformation").build()
    }
}
