package app.energy.control

import M4.U_2

class SmartMeterDeviceNetworkType {

  companion object {
    /**
     * Keyed on "id", unlike the plain types here built with no key list.
     */
    val smartMeterDeviceNetworkType: U_2 = U_2.a_2(
        "SmartMeterDeviceNetworkType")
      .c(listOf("id"))
      .a()

  }
}
