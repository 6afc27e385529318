/*
 * Holds the object type descriptor AccountPaymentConnectionTypeEdge, built with no interfaces or
 * key fields.
 */
package app.banking

import com.apollographql.apollo.api.ObjectType

class AccountPaymentConnectionTypeEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("AccountPaymentConnectionTypeEdge")
      .build()
  }
}
