package app.schema2

import M4.N_2

class AgreementType {
  companion object {
    /**
     * Built with N_2, like AccountInterface, not U_2 like the other Type classes.
     */
    val definition = N_2.a_2("AgreementType")
        .a()
  }
}
