/*
 * Provides the shared schema descriptor for the GraphQL object type named
 * TimeOfUseTimeslotActivationRule.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public class TimeOfUseTimeslotActivationRuleType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("TimeOfUseTimeslotActivationRule").build()
    }
}
