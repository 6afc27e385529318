package app.energy.control

import M4.U_2

class BelmeTiaConfigurationType {

  companion object {
    /**
     * The name string drops the "Type" suffix the Kotlin class carries.
     */
    val belmeTiaConfigurationType: U_2 =
        U_2.a_2("BelmeTiaConfiguration")
      .a()

  }
}
