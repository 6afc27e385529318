package app.energy.control

class ADCSensorConfigurationType {
  companion object {
    /**
     * The sensor configuration interface is the single entry passed to b().
     */
    val adcSensorConfiguration =
      M4.U_2.a_2("ADCSensorConfiguration")
        .b(listOf(SensorConfigurationInterfaceHolder.sensorConfigurationInterface))
        .a()
  }
}
