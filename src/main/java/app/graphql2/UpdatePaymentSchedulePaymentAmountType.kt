/*
 * Holds the schema descriptor for the UpdatePaymentSchedulePaymentAmount GraphQL object type,
 * built once in the companion.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

public class UpdatePaymentSchedulePaymentAmountType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("UpdatePaymentSchedulePaymentAmount").build()
    }
}
