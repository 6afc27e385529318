/*
 * Exposes one Apollo object type named "CreateDirectDebitInstruction", built once with no key
 * fields.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class CreateDirectDebitInstructionTypeHolder {
  companion object {
    val createDirectDebitInstructionType: ObjectType =
        ObjectType.Builder("CreateDirectDebitInstruction").build()
  }
}
