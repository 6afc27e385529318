/*
 * Holds the object type descriptor named GetEmbeddedSecretForNewPaymentInstruction, which lacks
 * this class's Type suffix.
 */
package app.banking

import com.apollographql.apollo.api.ObjectType

class GetEmbeddedSecretForNewPaymentInstructionType {
  companion object {
    val type: ObjectType = ObjectType.Builder("GetEmbeddedSecretForNewPaymentInstruction")
      .build()
  }
}
