/*
 * Declares the UpdatePaymentSchedulePaymentDay GraphQL object type with no key fields or
 * interfaces.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class UpdatePaymentSchedulePaymentDayType {
  companion object {
    val updatePaymentSchedulePaymentDay =
      ObjectType.Builder("UpdatePaymentSchedulePaymentDay").build()
  }
}
