/*
 * Declares GasAgreementType as a schema object implementing the agreement interface from
 * AgreementInterfaceDefinition.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType


class GasAgreementType {

  companion object {
    val gasAgreementType: ObjectType = ObjectType.Builder(
        "GasAgreementType")
      .interfaces(listOf(AgreementInterfaceDefinition.Companion.definition))
      .build()

  }
}
