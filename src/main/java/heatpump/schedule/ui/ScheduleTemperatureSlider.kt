package heatpump.schedule.ui

import androidx.compose.runtime.Composable
import app.format.MeasurementUnitUtils
import app.ixralor.CoralSlider
import app.schedule.ScheduleSegment
import app.units.Temperature
import heatpump.model.HeatPumpMode
import heatpump.model.HeatpumpZone
import kotlin.math.roundToInt

/**
 * The slider that sets the segment's temperature for the heat pump's mode, within the zone's range
 * and in its increments. A segment without a set point starts at the range's minimum.
 */
@Composable
internal fun ScheduleTemperatureSlider(
    selectedHeatPumpMode: HeatPumpMode.On,
    segment: ScheduleSegment,
    temperatureRangeInCelsius: HeatpumpZone.TemperatureRangeInCelsius,
    onValueChanged: (Double) -> Unit,
) {
    val minimum = temperatureRangeInCelsius.minimum
    val maximum = temperatureRangeInCelsius.maximum
    val increment = temperatureRangeInCelsius.increment
    val setPoint = (getSetPointForMode(segment, selectedHeatPumpMode) ?: minimum).coerceIn(minimum, maximum)
    CoralSlider(
        value = setPoint,
        valueRange = minimum.toFloat()..maximum.toFloat(),
        stepSize = increment,
        label = MeasurementUnitUtils.formatTemperature(Temperature.Celsius(setPoint)),
        startLabel = MeasurementUnitUtils.formatTemperature(Temperature.Celsius(minimum)),
        endLabel = MeasurementUnitUtils.formatTemperature(Temperature.Celsius(maximum)),
        onValueChange = { value ->
            // The slider moves freely; the set point snaps to the zone's increments.
            val steps = ((value - minimum) / increment).roundToInt()
            onValueChanged((minimum + steps * increment).coerceIn(minimum, maximum))
        },
    )
}
