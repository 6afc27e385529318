/*
 * Declares the UpdatePaymentSchedulePaymentAmount GraphQL object type with no key fields or
 * interfaces.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class UpdatePaymentSchedulePaymentAmountType {
  companion object {
    val updatePaymentSchedulePaymentAmount =
      ObjectType.Builder("UpdatePaymentSchedulePaymentAmount").build()
  }
}
