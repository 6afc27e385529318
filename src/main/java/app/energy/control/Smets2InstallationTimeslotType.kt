package app.energy.control

import M4.U_2

class Smets2InstallationTimeslotType {

  companion object {
    /**
     * Built from its name alone, with no key list or further values.
     */
    val smets2InstallationTimeslotType: U_2 =
        U_2.a_2("Smets2InstallationTimeslotType")
      .a()

  }
}
