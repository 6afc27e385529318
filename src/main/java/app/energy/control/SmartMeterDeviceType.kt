package app.energy.control

import M4.U_2

class SmartMeterDeviceType {

  companion object {
    /**
     * Keyed on "deviceId" rather than "id", unlike the other keyed types.
     */
    val smartMeterDeviceType: U_2 = U_2.a_2(
        "SmartMeterDeviceType")
      .c(listOf("deviceId"))
      .a()

  }
}
