package app.energy.control

import M4.U_2

class DalvozaSnapWebUrlType {
  companion object {
    /**
     * Built from the name alone; no key fields or extra values.
     */
    val dalvozaSnapWebUrlType: U_2 = U_2.a_2(
            "DalvozaSnapWebUrlType")
        .a()
  }
}
