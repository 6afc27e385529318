package app.energy.control

import M4.U_2

class SmartMeterTelemetryType {

  companion object {
    /**
     * Built from its name only; no key fields are declared here.
     */
    val smartMeterTelemetryType: U_2 = U_2.a_2(
        "SmartMeterTelemetryType")
      .a()

  }
}
