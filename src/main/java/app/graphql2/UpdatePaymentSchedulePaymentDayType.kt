/*
 * Holds the schema descriptor for the UpdatePaymentSchedulePaymentDay GraphQL object type, built
 * once in the companion.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public class UpdatePaymentSchedulePaymentDayType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("UpdatePaymentSchedulePaymentDay").build()
    }
}
