/*
 * Provides one shared descriptor for the GraphQL object type named ElectricityMeterForReadingType.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public class ElectricityMeterForReadingKind {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("ElectricityMeterForReadingType").build()
    }
}
