/*
 * Renders a usage bar chart for one period by turning each data point into a bar height, a
 * tooltip, an x-axis label and a choice of whether that label is shown. Energy points plot their
 * consumption as is, while cost points plot either the raw amount or the amount divided by the
 * currency's minorUnitScale. shouldUseMinorUnits makes that choice from the selected period and
 * the total, and the same choice feeds the peak, bar values, tooltips and unit label. The peak
 * then sets the y-axis decimal count, and the period type sets the date formats and which labels
 * appear.
 */
package app.usage.ui

import android.icu.text.MeasureFormat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import app.charts.bar.BarChart
import app.consumption.EnergyConsumptionDataPoint
import app.consumption.ImpreciseCostConsumptionDataPoint
import app.consumption.MeterFlow
import app.consumption.TimedDataPoint
import app.money.core.currencySymbol
import app.format.MeasurementUnitUtils
import app.money.DecimalPolicy
import app.timeperiod.PeriodType
import app.timeperiod.PeriodType.CustomPeriodType
import app.timeperiod.PeriodType.DayPeriodType
import app.timeperiod.PeriodType.LivePeriodType
import app.timeperiod.PeriodType.MonthPeriodType
import app.timeperiod.PeriodType.WeekPeriodType
import app.timeperiod.PeriodType.YearPeriodType
import coral.theme.CoralTheme
import datetimeformat.DateFormatOptions
import datetimeformat.DateFormatter
import money.format.formatted
import money.format.isLocalCurrency
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

@Composable
fun showPopulatedBarChart(
    timePeriodSelection: PeriodType,
    dataPoints: List<TimedDataPoint>,
    totalConsumption: TimedDataPoint,
    graphType: MeterFlow,
    modifier: Modifier = Modifier,
) {
    // Only the first configured locale is used, for number formats, currency symbols and the
    // local-currency check.
    val locale = LocalConfiguration.current.locales[0]

    val liveUsageSelected = timePeriodSelection is LivePeriodType

    // The largest bar value is scaled exactly as toBarValue scales it, so the decimal choice below
    // matches what is drawn. For example, a cost amount of 250 with a minorUnitScale of 100 gives
    // 2.5 unless minor units are in use, and an empty list gives 0.0.
    val peak =
        remember(dataPoints, liveUsageSelected, locale, totalConsumption) {
            dataPoints
                .map { item ->
                    when (item) {
                        is EnergyConsumptionDataPoint -> item.consumption
                        is ImpreciseCostConsumptionDataPoint ->
                            if (shouldUseMinorUnits(liveUsageSelected, locale, totalConsumption)) {
                                item.cost.value.amount
                            } else {
                                item.cost.value.amount / item.cost.value.currency.minorUnitScale
                            }
                    }
                }.maxOrNull() ?: 0.0
        }
    val yAxisNumberFormatter =
        remember(locale, peak) {
            NumberFormat.getNumberInstance(locale).apply {
                // Small peaks get more precision: a peak of 0.3 formats ticks like 0.30, while a
                // peak of 12 formats them like 12.0.
                if (peak < 0.5) {
                    minimumFractionDigits = 2
                    maximumFractionDigits = 2
                } else {
                    minimumFractionDigits = 1
                    maximumFractionDigits = 1
                }
            }
        }
    val tooltipNumberFormatter =
        remember(locale) {
            NumberFormat.getNumberInstance(locale).apply {
                minimumFractionDigits = 1
                maximumFractionDigits = 1
            }
        }

    // Called once with the first data point, so the whole chart shares one unit label, and an
    // empty list gives null. Minor-unit costs use currencySymbol; otherwise the currency's symbol
    // as written in the locale is used.
    @Composable
    fun getUnitLabel(dataPoint: TimedDataPoint?): String? =
        when (dataPoint) {
            is EnergyConsumptionDataPoint -> {
                MeasurementUnitUtils.displayString(
                    dataPoint.unit,
                    MeasureFormat.FormatWidth.NARROW,
                )
            }
            is ImpreciseCostConsumptionDataPoint -> {
                if (shouldUseMinorUnits(liveUsageSelected, locale, totalConsumption)) {
                    currencySymbol(dataPoint.cost.value.currency)
                } else {
                    Currency
                        .getInstance(dataPoint.cost.value.currency.currencyCode)
                        .getSymbol(
                            locale,
                        )
                }
            }
            null -> null
        }

    // Must stay in step with the peak calculation above, because both choose between raw and
    // scaled cost amounts through the same check; if they differed, the y-axis precision would be
    // picked for the wrong scale.
    @Composable
    fun toBarValue(dataPoint: TimedDataPoint): Number =
        when (dataPoint) {
            is EnergyConsumptionDataPoint -> dataPoint.consumption
            is ImpreciseCostConsumptionDataPoint -> {
                if (shouldUseMinorUnits(liveUsageSelected, locale, totalConsumption)) {
                    dataPoint.cost.value.amount
                } else {
                    dataPoint.cost.value.amount / dataPoint.cost.value.currency.minorUnitScale
                }
            }
        }

    // Builds a two-line tooltip, with the formatted value on the first line and the bar's start
    // time or date on the second.
    @Composable
    fun toTooltipValue(dataPoint: TimedDataPoint): String {
        val value =
            when (dataPoint) {
                is EnergyConsumptionDataPoint ->
                    MeasurementUnitUtils.formatMeasurementUnit(
                        dataPoint.consumption,
                        dataPoint.unit,
                        maximumFractionDigits = 1,
                    )
                is ImpreciseCostConsumptionDataPoint ->
                    if (shouldUseMinorUnits(liveUsageSelected, locale, totalConsumption)) {
                        // Minor-unit costs use the default formatting, while scaled costs pass an
                        // explicit DecimalPolicy instead.
                        dataPoint.cost.value.formatted()
                    } else {
                        dataPoint.cost.value.formatted(
                            DecimalPolicy.Denominational(2, 4),
                        )
                    }
            }
        val label =
            when (timePeriodSelection) {
                CustomPeriodType -> TODO("Labels for custom time periods aren't supported.")
                LivePeriodType,
                DayPeriodType,
                ->
                    DateFormatter.formatLocalTime(
                        dataPoint.startAt.localTime,
                        DateFormatOptions.DateStyle.Short,
                    )
                // Week and month bars are labelled with a medium-style date, and year bars use the
                // MMMM pattern on the start date.
                WeekPeriodType, MonthPeriodType ->
                    DateFormatter.formatLocalDate(
                        dataPoint.startAt.localDate,
                        DateFormatOptions.DateStyle.Medium,
                    )
                YearPeriodType ->
                    DateFormatter.formatLocalDate(dataPoint.startAt.localDate, DateFormatOptions.CustomPattern("MMMM"))
            }
        return "$value\n$label"
    }

    // Axis labels read the start time for live and day periods and the start date for week, month
    // and year, each with its own pattern.
    @Composable
    fun toXAxisLabel(dataPoint: TimedDataPoint): String =
        when (timePeriodSelection) {
            CustomPeriodType -> TODO("Should not happen.")
            LivePeriodType ->
                DateFormatter.formatLocalTime(
                    dataPoint.startAt.localTime,
                    DateFormatOptions.DateStyle.Short,
                )
            DayPeriodType ->
                DateFormatter.formatLocalTime(
                    dataPoint.startAt.localTime,
                    DateFormatOptions.CustomPattern("HH"),
                )
            WeekPeriodType ->
                DateFormatter.formatLocalDate(
                    dataPoint.startAt.localDate,
                    DateFormatOptions.CustomPattern("E"),
                )
            MonthPeriodType,
            ->
                DateFormatter.formatLocalDate(
                    dataPoint.startAt.localDate,
                    DateFormatOptions.CustomPattern("d"),
                )
            YearPeriodType ->
                DateFormatter.formatLocalDate(
                    dataPoint.startAt.localDate,
                    DateFormatOptions.CustomPattern("MMMMM"),
                )
        }

    // Live usage labels only bars 4, 14 and 23. Day usage labels bars that start exactly on the
    // hour at 1, 6, 12, 18 or 23, so 12:00 is labelled and 12:30 is not. Month usage labels
    // indices 0, 6, 12, 18, 24 and 30. Week and year label every bar.
    fun shouldShowXAxisLabel(
        index: Int,
        dataPoint: TimedDataPoint,
    ): Boolean =
        when (timePeriodSelection) {
            CustomPeriodType -> TODO("Should not happen.")
            LivePeriodType ->
                index == 4 ||
                    index == 14 ||
                    index == 23
            DayPeriodType ->
                listOf(1, 6, 12, 18, 23).contains(
                    dataPoint.startAt.hour,
                ) &&
                    dataPoint.startAt.minute == 0
            WeekPeriodType ->
                true
            MonthPeriodType ->
                index % 6 == 0
            YearPeriodType ->
                true
        }

    // Both yAxisLabelDecimalPlaces and yAxisFormat are passed, and the formatter's one or two
    // fraction digits come from the peak computed above.
    BarChart(
        data = dataPoints,
        barValue = { toBarValue(it) },
        modifier = modifier,
        barColor = { barColor(graphType) },
        labelTextStyle =
            CoralTheme.typography.bodyMedium.copy(
                color = CoralTheme.colors.onSurface,
            ),
        yAxisLabelDecimalPlaces = 2,
        tooltipValue = { toTooltipValue(it) },
        xAxisLabel = { toXAxisLabel(it) },
        shouldShowLabel = { index, point -> shouldShowXAxisLabel(index, point) },
        labelOfBarValue = getUnitLabel(dataPoints.firstOrNull()),
        yAxisFormat = { yAxisNumberFormatter.format(it) },
    )
}

/**
 * Gas import takes the gas colour, and electricity import and export share the electricity colour.
 */
@Composable
private fun barColor(meterFlow: MeterFlow): Color =
    when (meterFlow) {
        MeterFlow.GasImport -> CoralTheme.colors.gas
        MeterFlow.ElectricityExport,
        MeterFlow.ElectricityImport,
        ->
            CoralTheme.colors.electricity
        MeterFlow.WaterImport -> CoralTheme.colors.electricity
    }

// Costs are shown in minor units while live usage is selected and the total cost
// in the local currency is below one major unit.
private fun shouldUseMinorUnits(
    liveUsageSelected: Boolean,
    locale: Locale,
    totalConsumptionDataPoint: TimedDataPoint,
): Boolean {
    // A total that is not a cost point, such as energy usage, gives false. For example, live usage
    // in the local currency with a total amount of 80 and a minorUnitScale of 100 gives true, so
    // bars show raw amounts. A total of 150 gives false, and each bar is divided by 100. Because
    // the total rather than each bar decides, every bar uses the same scale.
    val costDataPoint = totalConsumptionDataPoint as? ImpreciseCostConsumptionDataPoint ?: return false
    return liveUsageSelected &&
        isLocalCurrency(costDataPoint.cost.value, locale) &&
        costDataPoint.cost.value.amount < costDataPoint.cost.value.currency.minorUnitScale
}
