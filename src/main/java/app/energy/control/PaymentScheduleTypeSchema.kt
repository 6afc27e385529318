/*
 * Declares PaymentScheduleType, keyed on id for cache identity. type returns schema.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType


public class PaymentScheduleTypeSchema {
    public companion object {
        val type: ObjectType get() = schema
        public val schema: ObjectType = ObjectType.Builder("PaymentScheduleType").keyFields(listOf("id")).build()
    }
}
