package app.energy.control

import M4.U_2

class GasAgreementType {

  companion object {
    /**
     * Takes the agreement definition as its single b value; no key list.
     */
    val gasAgreementType: U_2 = U_2.a_2(
        "GasAgreementType")
      .b(listOf(AgreementInterfaceDefinition.Companion.definition))
      .a()

  }
}
