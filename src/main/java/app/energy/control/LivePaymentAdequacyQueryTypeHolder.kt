/*
 * Exposes one Apollo object type named "LivePaymentAdequacyQuery", built once when the companion
 * initializes, with no key fields or interfaces declared.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class LivePaymentAdequacyQueryTypeHolder {
  companion object {
    /**
     * Object type for "LivePaymentAdequacyQuery"
     */
    val livePaymentAdequacyQueryType: ObjectType =
        ObjectType.Builder("LivePaymentAdequacyQuery").build()
  }
}
