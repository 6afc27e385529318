package app.energy.control

/**
 * Built once, on first access to the companion, and shared by every reader.
 */
class QuabeNoDiscountApplicationDefinition {
  companion object {
    val definition = M4.U_2.a_2("QuabeNoDiscountApplication").a()
  }
}
