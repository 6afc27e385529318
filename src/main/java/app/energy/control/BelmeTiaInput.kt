package app.energy.control

import com.apollographql.apollo.api.Optional


/**
 * No defaults: all three fields, including the two Optional ones, must be passed.
 */
data class BelmeTiaInput(
  val useWeatherCompensation: Boolean,
  val weatherCompensationValues: Optional<TemperatureRangeInput?>,
  val belmeTia: Optional<TemperatureInput?>,
)
