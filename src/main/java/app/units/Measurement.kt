package app.units

/**
 * Builds measurements from raw readings.
 */
object Measurement {
    /** A temperature read in degrees Celsius. */
    fun Temperature(valueInCelsius: Double): Temperature = Temperature.Celsius(valueInCelsius)
}
