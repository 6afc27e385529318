package app.energy.control

import M4.U_2

class DalvozaVoucherType {

  companion object {
    /**
     * Built with only its name; no key list is given.
     */
    val dalvozaVoucherType: U_2 = U_2.a_2(
        "DalvozaVoucherType")
      .a()
  }
}
