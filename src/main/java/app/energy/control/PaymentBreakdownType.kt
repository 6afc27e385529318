/*
 * Declares the schema object type named PaymentBreakdown, with no key fields or interfaces.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType


class PaymentBreakdownType {

  companion object {
    val paymentBreakdownType: ObjectType = ObjectType.Builder(
        "PaymentBreakdown")
      .build()

  }
}
