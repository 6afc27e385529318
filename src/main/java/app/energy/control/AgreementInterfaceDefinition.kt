package app.energy.control

/**
 * Built once, on first access to the companion, and shared by every reader.
 */
class AgreementInterfaceDefinition {
  companion object {
    val definition = M4.N_2.a_2("AgreementInterface").a()
  }
}
