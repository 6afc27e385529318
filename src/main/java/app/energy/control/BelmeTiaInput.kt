package app.energy.control

import M4.X_2

/**
 * No defaults: all three fields, including the two X_2 ones, must be passed.
 */
data class BelmeTiaInput(
  val useWeatherCompensation: Boolean,
  val weatherCompensationValues: X_2<TemperatureRangeInput>,
  val belmeTia: X_2<TemperatureInput>,
)
