/*
 * Draws a heat pump's energy use over a chosen time period as a Compose chart with a legend
 * underneath. HeatpumpUsageChart picks one shared energy unit from the data. It describes energy
 * input and output as the primary series and outdoor temperature as a secondary series, then
 * passes them to HeatpumpChart. The selected PeriodType decides whether temperature is drawn,
 * which x-axis labels appear and how they read, how marker dates are formatted, and the legend
 * layout. The private list helpers find the peak energy magnitude used to choose the unit, and
 * convertToUnit rescales every measurement into that unit.
 */
package app.heatpump

import android.content.Context
import android.icu.text.MeasureFormat
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import coral.theme.CoralTheme
import app.datetime.daysInMonth
import app.format.displayString
import app.format.formatEnergy
import app.format.formatTemperature
import app.math.orZero
import app.resources.R
import app.timeperiod.PeriodType
import app.timeperiod.PeriodType.CustomPeriodType
import app.timeperiod.PeriodType.DayPeriodType
import app.timeperiod.PeriodType.LivePeriodType
import app.timeperiod.PeriodType.MonthPeriodType
import app.timeperiod.PeriodType.WeekPeriodType
import app.timeperiod.PeriodType.YearPeriodType
import app.timeperiod.SelectionState
import app.units.Temperature
import app.units.MeasureUnit2.EnergyUnit
import app.units.ScaledEnergy
import app.units.convertTo
import app.units.normalize
import app.units.toJoules
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import datetimeformat.DateFormatOptions
import datetimeformat.formatLocalDate
import datetimeformat.formatLocalTime
import heatpump.performance.ChartSpecification
import heatpump.performance.HeatpumpChart
import heatpump.performance.HeatpumpTimeSeriesPerformanceNode
import heatpump.performance.PerformanceMeasurement
import heatpump.performance.hasEnergy
import heatpump.performance.hasTemperature
import java.text.NumberFormat
import java.time.format.TextStyle
import kotlin.math.abs
import kotlin.math.max
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaDayOfWeek
import kotlinx.datetime.toJavaMonth
import kotlinx.datetime.toLocalDateTime

@Composable
fun HeatpumpUsageChart(
    modifier: Modifier = Modifier,
    timeSeriesPerformance: List<HeatpumpTimeSeriesPerformanceNode>,
    timeZone: TimeZone,
    solvoNixState: SelectionState,
) {
    // The context is only needed to build the ImageSpan icons in the marker label.
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // The selected period type is read once per composition and drives temperature visibility, the
    // x-axis labels, the marker dates and the legend.
    val timePeriodSelection = solvoNixState.selectedPeriodType

    val locale = configuration.locales[0]
    // The formatter is remembered per locale, so it is rebuilt only when the device locale
    // changes; a fixed single decimal makes 21 read as "21.0".
    val temperatureFormat = remember(locale) {
        NumberFormat.getNumberInstance(locale).apply {
            maximumFractionDigits = 1
            minimumFractionDigits = 1
        }
    }
    // Same settings as the temperature formatter, but used for the energy axis labels of both
    // series.
    val chartValueFormat = remember(locale) {
        NumberFormat.getNumberInstance(locale).apply {
            maximumFractionDigits = 1
            minimumFractionDigits = 1
        }
    }

    // This is a precondition: at least one node must carry an energyInput unit, or firstNotNullOf
    // throws NoSuchElementException, and that unit must be an EnergyUnit, or the cast throws.
    val energyUnit = timeSeriesPerformance.firstNotNullOf { it.energyInput?.unit } as EnergyUnit

    // hasCompleteData is true when any single node has all three values, not only when every node
    // does. The scale then comes from the peak magnitude across both energy series; otherwise a 1
    // kWh placeholder is used.
    val maxEnergy = if (timeSeriesPerformance.hasCompleteData()) {
        val aggValue = timeSeriesPerformance.peakAbsoluteValue()
        // Only the unit of the normalized result is used below, as the shared display unit for
        // both series, their axis labels and the marker values.
        normalize(
            energy = aggValue,
            unit = energyUnit
        )
    } else {
        ScaledEnergy(value = 1.0, unit = EnergyUnit.KilowattHour)
    }

    val heatedColor = CoralTheme.colors.chartSeriesPrimary
    val cooledColor = CoralTheme.colors.chartSeriesSecondary
    val temperatureColor = CoralTheme.colors.chartSeriesTertiary

    val dataSpecifications = listOf(
        ChartSpecification<HeatpumpTimeSeriesPerformanceNode>(
            measureYAxisValue = { data ->
                data.energyInput?.let {
                    // Each node is converted into the shared unit so input and output plot on the
                    // same axis; a node without energyInput plots as 0.
                    convertToUnit(it, maxEnergy.unit)
                }?.value ?: 0f
            },
            yAxisValueLabel = { value -> chartValueFormat.format(value) },
            yAxisUnitLabel = maxEnergy.unit?.displayString(MeasureFormat.FormatWidth.SHORT),
            color = { heatedColor },
        ),
        ChartSpecification(
            measureYAxisValue  = { data ->
                data.energyOutput?.let {
                    // Mirrors the input series for energyOutput, so a missing output value also
                    // plots as 0 rather than leaving a gap.
                    convertToUnit(it, maxEnergy.unit)
                }?.value ?: 0f
            },
            yAxisValueLabel = { value -> chartValueFormat.format(value) },
            yAxisUnitLabel = maxEnergy.unit?.displayString(MeasureFormat.FormatWidth.SHORT),
            color = { cooledColor },
        )
    )

    // Temperature is drawn only for day, week and month periods; for live, year and custom it is
    // hidden from both the graph and the marker.
    val showTemperature = timePeriodSelection in listOf(
        DayPeriodType,
        WeekPeriodType,
        MonthPeriodType
    )

    // The unit label comes from the first node only, so it is null whenever the first node has no
    // outdoor temperature, even if later nodes do.
    val yAxisUnitOfTemperature: String? = timeSeriesPerformance.firstOrNull()?.outdoorTemperature?.unit
        ?.displayString(MeasureFormat.FormatWidth.SHORT)

    // Missing temperatures map to NaN and plotEmptyData is false, unlike the energy series that
    // fall back to 0.
    val temperatureSpecifications = listOf(
        ChartSpecification<HeatpumpTimeSeriesPerformanceNode>(
            measureYAxisValue = { data -> data.outdoorTemperature?.value ?: Float.NaN },
            yAxisValueLabel = { value -> temperatureFormat.format(value) },
            yAxisUnitLabel = yAxisUnitOfTemperature,
            color = { temperatureColor },
            plotEmptyData = false,
            showGraph = showTemperature
        )
    )

    val yAxisLabelStyle = CoralTheme.typography.axisLabel
    // The marker text colour is overridden here so it contrasts with markerBg behind the marker.
    val valueLabelStyle = CoralTheme.typography.valueLabel.copy(color = CoralTheme.colors.markerText)

    val markerBg = CoralTheme.colors.markerBackground

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // The weight makes the chart fill whatever height the Column has left after the legend.
        HeatpumpChart(
            timeSeriesPerformance = timeSeriesPerformance,
            modifier = Modifier.weight(1f),
            dataSpecifications = dataSpecifications,
            secondaryDataSpecifications = temperatureSpecifications,
            yAxisLabelStyle = yAxisLabelStyle,
            valueLabelStyle = valueLabelStyle,
            xLabelTickCount = 8,
            markerLabel = { nodeData ->
                val labelBuilder = SpannableStringBuilder()
                if (showTemperature && nodeData.hasTemperature) {
                    // The marker label is built in a fixed order: temperature, then energy input,
                    // then energy output, then the date. Each value block ends with a blank line
                    // to separate it from the next.
                    nodeData.outdoorTemperature?.also { temperature ->
                        val temperatureIcon = R.drawable.ic_temperature
                        // Baseline alignment keeps the icon level with the text that follows it on
                        // the same line.
                        val imageSpan = ImageSpan(context, temperatureIcon, DynamicDrawableSpan.ALIGN_BASELINE)
                        // Object replacement character that carries the icon span
                        labelBuilder.append('\ufffc')
                        // The span covers exactly the one placeholder character just appended,
                        // from length minus one to length.
                        labelBuilder.setSpan(
                            imageSpan,
                            labelBuilder.length - 1,
                            labelBuilder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        // The temperature is rounded to whole degrees; the value is passed through
                        // orZero before formatting.
                        labelBuilder.append(' ')
                        labelBuilder.append(
                            formatTemperature(
                                Temperature.Celsius(temperature.value.orZero()),
                                minimumFractionDigits = 0,
                                maximumFractionDigits = 0
                            )
                        )
                        labelBuilder.append("\n\n")
                    }
                }

                if (nodeData.hasEnergy) {
                    nodeData.energyInput?.also { energy ->
                        val inputIcon = R.drawable.ic_energy_input
                        val inputSpan = ImageSpan(context, inputIcon, DynamicDrawableSpan.ALIGN_BASELINE)
                        // Same placeholder-and-span technique as the temperature icon, here
                        // carrying the energy input icon.
                        labelBuilder.append('\ufffc')
                        labelBuilder.setSpan(
                            inputSpan,
                            labelBuilder.length - 1,
                            labelBuilder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        // The marker shows the value in the same unit as the y axis, with two
                        // decimals and the narrow unit form.
                        val energyValue = convertToUnit(energy, maxEnergy.unit)
                        labelBuilder.append(' ')
                        labelBuilder.append(
                            formatEnergy(
                                energyValue.value,
                                energyValue.unit,
                                formatWidth = MeasureFormat.FormatWidth.NARROW,
                                decimalPoints = 2
                            )
                        )
                        labelBuilder.append("\n\n")
                    }

                    nodeData.energyOutput?.also { energy ->
                        val outputIcon = R.drawable.ic_energy_output
                        val outputSpan = ImageSpan(context, outputIcon, DynamicDrawableSpan.ALIGN_BASELINE)
                        // Same placeholder-and-span technique, here carrying the energy output
                        // icon.
                        labelBuilder.append('\ufffc')
                        labelBuilder.setSpan(
                            outputSpan,
                            labelBuilder.length - 1,
                            labelBuilder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        // Converted into the same shared unit as the input value, so both marker
                        // lines are directly comparable.
                        val energyValue = convertToUnit(energy, maxEnergy.unit)

                        labelBuilder.append(' ')
                        labelBuilder.append(
                            formatEnergy(
                                energyValue.value,
                                energyValue.unit,
                                formatWidth = MeasureFormat.FormatWidth.NARROW,
                                decimalPoints = 2
                            )
                        )
                        labelBuilder.append("\n\n")
                    }
                }

                if (labelBuilder.isNotEmpty()) {
                    // The date is appended only when at least one value was written, so a node
                    // with no data gets an empty marker label.
                    labelBuilder.append(
                        formatMarkerDateTime(
                            timePeriodSelection,
                            nodeData.startAt.toLocalDateTime(timeZone)
                        )
                    )
                }
                SpannedString(labelBuilder)
            },
            markerBackgroundColor = markerBg,
            xLabelFormatter = { data -> data.toXAxisLabel(timePeriodSelection, timeZone) },
            shouldDisplayXLabelFunc = { index, dataPoint ->
                timePeriodSelection.isLabelVisible(
                    index = index,
                    startDateTime = dataPoint.startAt.toLocalDateTime(timeZone),
                    timeZone = timeZone
                )
            }
        )
        ChartLegend(timePeriodSelection)
    }
}

/**
 * Decides which x-axis tick labels to show for a data point, based on its index and its local
 * start time.
 */
private fun PeriodType.isLabelVisible(
    index: Int,
    startDateTime: LocalDateTime,
    timeZone: TimeZone
): Boolean {
    // Only the month period uses this day count, but it is computed for every call.
    val numDaysInMonth = daysInMonth(
        startDateTime,
        timeZone
    )
    // For example, in a 28-day February index 27 is the last day and gets a label. In a 31-day
    // month the last index, 30, is already a multiple of 6, so it is shown by the modulo rule
    // instead.
    val isLastDayOfMonth = index == numDaysInMonth - 1 && numDaysInMonth < 31
    return when (this) {
        // Custom periods are never expected here; reaching this branch throws.
        CustomPeriodType -> throw NotImplementedError(
            message = "Should not happen."
        )

        // Only on-the-hour points at 01, 06, 12, 18 and 23 are labelled, so half-hour points at
        // those hours stay unlabelled.
        DayPeriodType -> {
            (startDateTime.hour in listOf(1, 6, 12, 18, 23) &&
                    startDateTime.minute == 0)
        }

        // Labels day indices 0, 6, 12, 18, 24 and 30, plus the final day of months shorter than 31
        // days.
        MonthPeriodType -> (index % 6 == 0 || isLastDayOfMonth)
        WeekPeriodType -> true
        YearPeriodType -> true
        // Live data is labelled every sixth point, starting with the first.
        LivePeriodType -> (index % 6 == 0)
    }
}

/**
 * This is composable only because the week and year branches read LocalConfiguration for the
 * locale.
 */
@Composable
fun HeatpumpTimeSeriesPerformanceNode.toXAxisLabel(
    timePeriodSelection: PeriodType,
    timeZone: TimeZone
): String {
    val dateTime = startAt.toLocalDateTime(timeZone)
    return when (timePeriodSelection) {
        CustomPeriodType -> throw NotImplementedError("Labels for custom time periods aren't supported.")
        // Live points show hour and minute, while day points show only the two-digit hour.
        LivePeriodType -> formatLocalTime(
            dateTime.time,
            DateFormatOptions.CustomPattern("HH:mm")
        )

        DayPeriodType -> formatLocalTime(
            dateTime.time,
            DateFormatOptions.CustomPattern("HH")
        )

        MonthPeriodType -> formatLocalDate(
            dateTime.date,
            DateFormatOptions.CustomPattern("dd")
        )

        // Week labels show the locale's short weekday name, and year labels show the narrow month
        // name, often a single letter.
        WeekPeriodType -> dateTime.dayOfWeek
            .toJavaDayOfWeek()
            .getDisplayName(TextStyle.SHORT, LocalConfiguration.current.locales[0])

        YearPeriodType -> dateTime.month
            .toJavaMonth()
            .getDisplayName(TextStyle.NARROW, LocalConfiguration.current.locales[0])
    }
}

/**
 * Formats the date line at the foot of a marker label; it is more detailed than the matching
 * x-axis label.
 */
@Composable
private fun formatMarkerDateTime(
    periodType: PeriodType,
    dateTime: LocalDateTime
): String {
    return when (periodType) {
        CustomPeriodType -> {
            throw NotImplementedError("Labels for custom time periods aren't supported.")
        }

        LivePeriodType, DayPeriodType -> formatLocalTime(
            dateTime.time,
            DateFormatOptions.CustomPattern("HH:mm")
        )

        // Week and month markers show day and abbreviated month, such as "05 Mar", instead of the
        // axis's weekday or day number.
        MonthPeriodType, WeekPeriodType -> formatLocalDate(
            dateTime.date,
            DateFormatOptions.CustomPattern("dd MMM")
        )

        // Year markers spell out the full month name in the current locale.
        YearPeriodType -> dateTime.month
            .toJavaMonth()
            .getDisplayName(TextStyle.FULL, LocalConfiguration.current.locales[0])
    }
}

@Composable
private fun ChartLegend(periodType: PeriodType) {
    // SpaceBetween together with the weighted children spreads the legend items across the full
    // width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        when (periodType) {
            // In live and year modes the temperature item is replaced by a 0.2-weight spacer. A
            // matching spacer at the end keeps the two energy items centered.
            LivePeriodType, YearPeriodType -> {
                Spacer(
                    modifier = Modifier.weight(0.2f)
                )
            }

            else -> {
                // The temperature legend entry appears for every other period, including custom.
                LegendItem(
                    modifier = Modifier.weight(1f),
                    labelRes = R.string.chart_legend_temperature,
                    iconRes = R.drawable.ic_temperature
                )
            }
        }
        LegendItem(
            modifier = Modifier.weight(1f),
            labelRes = R.string.chart_legend_energy_input,
            iconRes = R.drawable.ic_energy_input
        )
        LegendItem(
            modifier = Modifier.weight(1f),
            labelRes = R.string.chart_legend_energy_output,
            iconRes = R.drawable.ic_energy_output
        )
        when (periodType) {
            LivePeriodType, YearPeriodType -> {
                Spacer(
                    modifier = Modifier.weight(0.2f)
                )
            }

            else -> {}
        }
    }
}

@Composable
private fun LegendItem(modifier: Modifier, @StringRes labelRes: Int, @DrawableRes iconRes: Int) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.Companion.size(12.dp),
        )
        Spacer(
            modifier = Modifier.width(4.dp)
        )
        Text(
            text = stringResource(labelRes).uppercase(),
            style = CoralTheme.typography.legendLabel
        )
    }
}

/**
 * True as soon as one node has energy input, energy output and outdoor temperature values; an
 * empty list gives false.
 */
private fun List<HeatpumpTimeSeriesPerformanceNode>.hasCompleteData(): Boolean {
    return any { cur ->
        return@any cur.energyInput?.value != null &&
            cur.energyOutput?.value != null &&
            cur.outdoorTemperature?.value != null
    }
}

/**
 * Nodes without an input value are dropped, not turned into zero, so they cannot affect the peak.
 */
private fun extractFirstSeriesValues(
    timeSeriesPerformance: List<HeatpumpTimeSeriesPerformanceNode>
): List<Double> {
    return timeSeriesPerformance.mapNotNull { it.energyInput?.value}
}

/**
 * Same as the input extractor, but for energyOutput values.
 */
private fun extractSecondSeriesValues(
    timeSeriesPerformance: List<HeatpumpTimeSeriesPerformanceNode>
): List<Double> {
    return timeSeriesPerformance.mapNotNull { it.energyOutput?.value}
}

/**
 * Converts the measurement to joules from its own unit and then into the target unit. The
 * measurement's unit must be an EnergyUnit, or the cast throws, and its value is passed through
 * orZero first.
 */
private fun convertToUnit(
    node: PerformanceMeasurement,
    unit: EnergyUnit?
): ScaledEnergy = node
    .unit
    .let {
        convertTo(
            toJoules(it as EnergyUnit, node.value.orZero()),
            unit
        )
    }.let {
        // The result keeps the requested unit even when that unit is null.
        ScaledEnergy(it, unit)
    }


/**
 * For example, input values [2.0, -5.0] give -5.0 and output values [3.0] give 3.0, so the result
 * is max(5.0, 3.0) = 5.0.
 */
private fun List<HeatpumpTimeSeriesPerformanceNode>.peakAbsoluteValue(): Double {
    val firstSeriesAggregate = extractFirstSeriesValues(this).largestAbsoluteValue()
    val secondSeriesAggregate = extractSecondSeriesValues(this).largestAbsoluteValue()
    return max(abs(firstSeriesAggregate), abs(secondSeriesAggregate))
}

private fun List<Double>.largestAbsoluteValue(): Double {
    // Returns the signed element with the largest magnitude, which is why the caller applies abs
    // again; an empty list yields null and goes through orZero.
    return maxByOrNull { abs(it) }.orZero()
}
