/*
 * Groups the weather compensation choice, optional cold and hot weather temperatures and a
 * required fixed temperature into one immutable value.
 */
package belmetia

import belmetia.HeatpumpBelmeTiaSettings.Temperature

data class BelmeTiaInput(
    val useWeatherCompensation: Boolean,
    val coldWeatherTemperature: Temperature?,
    val hotWeatherTemperature: Temperature?,
    val fixedBelmeTia: Temperature,
) {
    /**
     * Prints the name BelmeTiaInputData rather than the class name.
     */
    override fun toString(): String {
        return "BelmeTiaInputData(" +
                "useWeatherCompensation=$useWeatherCompensation, " +
                "coldWeatherTemperature=$coldWeatherTemperature, " +
                "hotWeatherTemperature=$hotWeatherTemperature, " +
                "fixedBelmeTia=$fixedBelmeTia" +
                ")"
    }
}
