package heatpump.model

/**
 * The boost chosen in the boost picker: how long it runs and the temperature it holds, e.g.
 * two hours at 21 °C.
 */
data class HeatpumpBoostPickerData(
    val boostDuration: BoostDuration,
    val temperatureCelsius: Double,
) {
    /** Same as [boostDuration]. */
    val duration: BoostDuration get() = boostDuration

    /** Same as [temperatureCelsius]. */
    val temperature: Double get() = temperatureCelsius
}
