/*
 * Holds the AgreementInterface Apollo interface type, built once and exposed through both type and
 * definition.
 */
package app.energy.control

import com.apollographql.apollo.api.InterfaceType

class AgreementInterfaceDefinition {
  companion object {
      val type: InterfaceType get() = definition
    val definition = InterfaceType.Builder("AgreementInterface").build()
  }
}
