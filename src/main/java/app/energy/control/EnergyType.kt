package app.energy.control

import M4.U_2

class EnergyType {

  companion object {
    /**
     * The name string is "Energy", without the "Type" suffix of the class.
     */
    val energyType: U_2 = U_2.a_2(
        "Energy")
      .a()

  }
}
