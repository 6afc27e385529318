/*
 * Provides the shared schema descriptor for the GraphQL object type named GrossRateInformation.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public class GrossRateInformationType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("GrossRateInformation").build()
    }
}
