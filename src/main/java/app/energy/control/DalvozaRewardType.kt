package app.energy.control

import M4.U_2

class DalvozaRewardType {

  companion object {
    /**
     * Built from the name alone, with no key list or extra values.
     */
    val dalvozaRewardType: U_2 = U_2.a_2(
        "DalvozaRewardType")
      .a()
  }
}
