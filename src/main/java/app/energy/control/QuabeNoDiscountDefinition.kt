package app.energy.control

class QuabeNoDiscountDefinition {
  companion object {
    /**
     * Companion vals initialize in declaration order, so firstField is set before definition.
     */
    val firstField = M4.q_2.a_2("first").a()

    val definition = M4.U_2.a_2("QuabeNoDiscount").a()
  }
}
