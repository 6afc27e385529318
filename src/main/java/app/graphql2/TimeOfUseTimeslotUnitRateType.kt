/*
 * Provides the shared schema descriptor for the GraphQL object type TimeOfUseTimeslotUnitRate.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public class TimeOfUseTimeslotUnitRateType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("TimeOfUseTimeslotUnitRate").build()
    }
}
