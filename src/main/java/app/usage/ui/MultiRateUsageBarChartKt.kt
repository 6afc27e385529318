/*
 * Draws a stacked bar chart of metered usage, cost or standing charges per time bucket, with one
 * bar series per distinct rate. MultiRateBarChart scans every bucket once to pick a number format
 * and to decide whether the data is pure resource usage or cost-based. It then builds a
 * ChartSpecification per series, whose lambdas read each bucket's matching data point, choose a
 * fill and format labels. The period type decides which ticks are shown, how x-axis labels read
 * and how the tooltip's date line is formatted. Tooltips are SpannedStrings built per bucket: an
 * icon, a bold enlarged value and a label for each point, then the total and the date.
 */
package app.usage.ui

import android.graphics.Typeface
import android.icu.text.MeasureFormat
import android.text.Spanned
import android.text.SpannedString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.text.buildSpannedString
import app.charts.bar.ChartFill
import app.charts.bar.ChartSpecification
import app.charts.bar.StackedBarChart
import app.consumption.MeterFlow
import app.consumption.TimedUsageDataBucket
import app.consumption.UsageDataPoint
import app.format.displayString
import app.format.formatMeasurementUnit
import app.money.DecimalPolicy
import app.navigation16.DrawableRes
import app.navigation16.StringRes
import app.timeperiod.PeriodType
import app.timeperiod.PeriodType.CustomPeriodType
import app.timeperiod.PeriodType.DayPeriodType
import app.timeperiod.PeriodType.LivePeriodType
import app.timeperiod.PeriodType.MonthPeriodType
import app.timeperiod.PeriodType.WeekPeriodType
import app.timeperiod.PeriodType.YearPeriodType
import coral.theme.CoralTheme
import datetimeformat.DateFormatOptions
import datetimeformat.formatLocalDate
import datetimeformat.formatLocalTime
import money.format.formatted
import usage.RateSeverity
import usage.Severity
import java.text.NumberFormat
import java.util.Currency

/**
 * The bucket list supplies both the series list, through its data points, and the bars, so the
 * same list is scanned here and handed to StackedBarChart. CustomPeriodType is a precondition
 * violation: the tick, label and tooltip helpers throw NotImplementedError for it, so callers must
 * pass another period type.
 */
@Composable
fun MultiRateBarChart(
	timePeriodSelection: PeriodType,
	dataBuckets: List<TimedUsageDataBucket>,
	graphType: MeterFlow,
	modifier: Modifier = Modifier
) {

	// Only the first locale in the configuration's list is used, both for the number format and
	// for currency symbols.
	val localeConfiguration = LocalConfiguration.current
	val locale = localeConfiguration.locales[0]

	// Money amounts are divided by their currency's minorUnitFactor before comparing, e.g. 1200
	// with a factor of 100 counts as 12. An empty bucket list gives 0.0. Keyed on dataBuckets, so
	// it is recomputed only when that list changes.
	val maxValue = remember(key1 = dataBuckets) {
		dataBuckets.flatMap {
			it.dataPoints.map { dataPoint ->
				when (dataPoint) {
					is UsageDataPoint.ResourceUsageDataPoint -> dataPoint.value
					is UsageDataPoint.CostUsageDataPoint -> dataPoint.cost
						.let { amount -> amount.money.amount / amount.money.currency.minorUnitFactor }
					
					is UsageDataPoint.StandingChargeDataPoint -> dataPoint.charge.money
						.let { amount -> amount.amount / amount.currency.minorUnitFactor }
				}
			}
		}.maxOrNull() ?: 0.0
	}
	
	val formatter = remember(locale, maxValue) {
		NumberFormat.getNumberInstance(locale).apply {
			// Small ranges get one more digit. With a largest value of 0.3, 0.12 shows as 0.12;
			// with a largest value of 12.4, it shows as 0.1. The tooltip reuses this digit count
			// for resource values.
			val fractionDigits = if (maxValue < 0.5) 2 else 1
			minimumFractionDigits = fractionDigits
			maximumFractionDigits = fractionDigits
		}
	}
	
	val dataPoints = dataBuckets.flatMap { it.dataPoints }
	// Orders rates by their Severity's position in the enum's declaration order. A null rate or
	// null type gives a null index, which compareValues puts before any value, so those series
	// come first. Rates with the same type tie and keep their first-appearance order, because
	// sortedWith is stable.
	val severitySort: Comparator<RateSeverity?> = Comparator { a, b ->
		val aIndex = a?.type?.let { Severity.entries.indexOf(it) }
		val bIndex = b?.type?.let { Severity.entries.indexOf(it) }
		compareValues(aIndex, bIndex)
	}
	
	var usageSpecs: List<ChartSpecification<TimedUsageDataBucket>>
	val isUniqueUsage: Boolean
	// all is true for an empty list, so a chart with no points takes this branch and gets no
	// series. Any mix that includes a cost or standing charge point goes to the else branch, where
	// resource points produce no series.
	if (dataPoints.all { it is UsageDataPoint.ResourceUsageDataPoint }) {
		
		// distinct compares whole RateSeverity values, so two rates of the same type that are
		// otherwise unequal become separate series.
		val rates = dataPoints.map { (it as UsageDataPoint.ResourceUsageDataPoint).rate }
			.distinct()
			.sortedWith(severitySort)
		
		// With exactly one rate, the bars use the meter's plain fill and the tooltip uses the
		// default icon, instead of per-severity colours and icons.
		isUniqueUsage = rates.size == 1
		val firstBucket = dataPoints.filterIsInstance<UsageDataPoint.ResourceUsageDataPoint>()
		// Every series takes its unit from the first resource point, so all points are expected to
		// share a unit. first() runs only inside this map, which does nothing when there are no
		// points.
		usageSpecs = rates.map { rateSeverity ->
			ChartSpecification(
				value = { bucket -> bucket.getStackedBarValue(rateSeverity) },
				toValueLabel = { value -> formatter.formatValue(value) },
				unitLabel = firstBucket.first().unit
					.displayString(MeasureFormat.FormatWidth.SHORT),
				fill = {
					getBarFill(
						isUniqueUsage = isUniqueUsage,
						graphType = graphType,
						rateSeverity = rateSeverity,
						it = it
					)
				},
			)
		}
	} else {
		// Cost points are handled like resource points: one series per distinct rate, with
		// per-bucket values from getSecondaryBarValue. The currency symbol comes from the first
		// cost point's currency code in the chart's locale, and Currency.getInstance throws for a
		// code Java does not know.
		val costBreakDowns = dataPoints.filterIsInstance<UsageDataPoint.CostUsageDataPoint>()
		val rates = costBreakDowns.map { it.rate }.distinct().sortedWith(severitySort)
		// Only cost rates are counted, so the standing charge series added below never changes
		// isUniqueUsage.
		isUniqueUsage = rates.size == 1
		usageSpecs = rates.map { rateSeverity ->
			ChartSpecification(
				value = { bucket -> bucket.getSecondaryBarValue(rateSeverity) },
				toValueLabel = { value -> formatter.formatSecondaryValue(value) },
				unitLabel = Currency.getInstance(
					costBreakDowns.first().cost.money.currency.code
				).getSymbol(locale),
				fill = { getSecondaryBarFill(isUniqueUsage, graphType, rateSeverity, it) },
			)
		}
		// Standing charges add one extra series at the front of the list, drawn with a pattern
		// instead of a severity colour. Only the bucket's first standing charge point is read, so
		// several in one bucket are not summed.
		if (dataPoints.any { it is UsageDataPoint.StandingChargeDataPoint }) {
			val supplyChargePoints = dataPoints.filterIsInstance<UsageDataPoint.StandingChargeDataPoint>()
			val baseFeeSpec = ChartSpecification<TimedUsageDataBucket>(
				value = { bucket -> bucket.getTertiaryBarValue() },
				toValueLabel = { value -> formatter.formatTertiaryValue(value) },
				unitLabel = Currency.getInstance(supplyChargePoints.first().charge.money.currency.code).getSymbol(locale),
				fill = { graphType.getTypeOutline() },
			)
			usageSpecs = listOf(baseFeeSpec) + usageSpecs
		}
	}
	
	// The tooltip reuses formatter's fraction digits for resource values and isUniqueUsage to
	// choose icons, so the tooltip matches the bars.
	StackedBarChart(
		dataBuckets = dataBuckets,
		barSpecifications = usageSpecs,
		modifier = modifier,
		maxTicks = 9,
		tooltip = { it.getTooltip(timePeriodSelection, formatter, graphType, isUniqueUsage) },
		xAxisLabel = { it.getXAxisLabel(timePeriodSelection) },
		showTick = { index, it -> it.shouldShowTickAt(timePeriodSelection, index) },
		textStyle = CoralTheme.typography.caption.copy(
			color = CoralTheme.colors.textSecondary
		)
	)
}

/**
 * A bucket with no resource point for this rate contributes 0.0, so every series has a value in
 * every bucket. If several points match, only the first is used.
 */
private fun TimedUsageDataBucket.getStackedBarValue(rateSeverity: RateSeverity?): Number {
	return dataPoints.filterIsInstance<UsageDataPoint.ResourceUsageDataPoint>()
		.firstOrNull { it.rate == rateSeverity }
		?.value ?: 0.0
}

private fun NumberFormat.formatValue(value: Double): CharSequence = format(value)

/**
 * A single rate uses the meter's plain fill. Otherwise the rate's severity picks the colour, and a
 * null rate falls back to the low colour through toFill.
 */
@Composable
private fun getBarFill(
	isUniqueUsage: Boolean,
	graphType: MeterFlow,
	rateSeverity: RateSeverity?,
	it: TimedUsageDataBucket
): ChartFill = if (isUniqueUsage) graphType.uniqueFill() else rateSeverity?.type.toFill(graphType)

/**
 * Same lookup as getStackedBarValue, but over cost points, with the amount divided by its
 * currency's minorUnitFactor.
 */
private fun TimedUsageDataBucket.getSecondaryBarValue(rateSeverity: RateSeverity?): Number {
	return dataPoints.filterIsInstance<UsageDataPoint.CostUsageDataPoint>()
		.firstOrNull { it.rate == rateSeverity }
		?.let { it.cost.money.amount / it.cost.money.currency.minorUnitFactor }
		?: 0.0
}

private fun NumberFormat.formatSecondaryValue(value: Double): CharSequence = format(value)

/**
 * Mirrors getBarFill for cost series.
 */
@Composable
private fun getSecondaryBarFill(
	isUniqueUsage: Boolean,
	graphType: MeterFlow,
	rateSeverity: RateSeverity?,
	it: TimedUsageDataBucket
) = if (isUniqueUsage) graphType.uniqueFill() else rateSeverity?.type.toFill(graphType)

/**
 * Reads the bucket's first standing charge point, converted like cost amounts. A bucket without
 * one contributes 0.0.
 */
private fun TimedUsageDataBucket.getTertiaryBarValue(): Number {
	return dataPoints.filterIsInstance<UsageDataPoint.StandingChargeDataPoint>()
		.firstOrNull()
		?.let { it.charge.money.amount / it.charge.money.currency.minorUnitFactor }
		?: 0.0
}

private fun NumberFormat.formatTertiaryValue(value: Double): CharSequence = format(value)

/**
 * Adapts the chart's (index, bucket) callback to shouldShowTick's argument order.
 */
private fun TimedUsageDataBucket.shouldShowTickAt(
	timePeriodSelection: PeriodType,
	index: Int
): Boolean {
	return shouldShowTick(timePeriodSelection, index, this)
}

@Composable
private fun TimedUsageDataBucket.getXAxisLabel(timePeriodSelection: PeriodType): CharSequence =
	toXAxisLabel(timePeriodSelection)

@Composable
private fun TimedUsageDataBucket.getTooltip(
	timePeriodSelection: PeriodType,
	numberFormat: NumberFormat,
	graphType: MeterFlow,
	isUniqueUsage: Boolean
): CharSequence {
	return toColoredTooltipValue(timePeriodSelection, numberFormat, graphType, isUniqueUsage)
}

/**
 * index is the bucket's position in the chart. Day ticks are chosen by the bucket's start time
 * instead of its position.
 */
private fun shouldShowTick(periodType: PeriodType, index: Int, point: TimedUsageDataBucket): Boolean {
	return when (periodType) {
		CustomPeriodType -> throw NotImplementedError("Should not happen.")
		// Only buckets that start exactly on the hour at 01, 06, 12, 18 or 23 get a tick; a bucket
		// starting at 06:30 does not.
		DayPeriodType -> point.startAtInclusive.hour in listOf(1, 6, 12, 18, 23) && point.startAtInclusive.minute == 0
		WeekPeriodType -> true
		// Every sixth bucket gets a tick: indices 0, 6, 12 and so on.
		MonthPeriodType -> index % 6 == 0
		YearPeriodType -> true
		// Three fixed positions get ticks. With fewer than 24 buckets, index 23 is never reached.
		LivePeriodType -> index in listOf(4, 14, 23)
	}
}

/**
 * In standard date pattern syntax, HH is the two-digit hour, E the abbreviated weekday, d the day
 * of month and MMMMM the narrow month name. Live data uses the locale's short time style.
 */
@Composable
private fun TimedUsageDataBucket.toXAxisLabel(timePeriodSelection: PeriodType): String {
	return when (timePeriodSelection) {
		CustomPeriodType -> throw NotImplementedError("Should not happen.")
		DayPeriodType -> formatLocalTime(startAtInclusive.time, DateFormatOptions.CustomPattern("HH"))
		WeekPeriodType -> formatLocalDate(startAtInclusive.date, DateFormatOptions.CustomPattern("E"))
		MonthPeriodType -> formatLocalDate(startAtInclusive.date, DateFormatOptions.CustomPattern("d"))
		YearPeriodType -> formatLocalDate(startAtInclusive.date, DateFormatOptions.CustomPattern("MMMMM"))
		LivePeriodType -> formatLocalTime(startAtInclusive.time, DateFormatOptions.DateStyle.Short)
	}
}

/**
 * Builds the tooltip from top to bottom: one block per data point, then the bucket's total when it
 * is a cost or resource point, then a bold date line with no trailing newline. Each point block is
 * an icon, a space and the value in bold at 1.2 times size, plus a label line when the rate has
 * one.
 */
@Composable
private fun TimedUsageDataBucket.toColoredTooltipValue(
	timePeriodSelection: PeriodType,
	numberFormat: NumberFormat,
	graphType: MeterFlow,
	isUniqueUsage: Boolean
): SpannedString {
	// Context for loading the ImageSpan drawables.
	val activity = LocalContext.current
	
	return buildSpannedString {
		// Reversed, so points appear in the opposite order to the bucket's list.
		dataPoints.reversed().forEach { dp ->
			when (dp) {
				is UsageDataPoint.CostUsageDataPoint -> {
					// A single rate shows the meter's default icon. Otherwise the severity picks
					// the icon, and a null rate falls back to the low icon.
					val iconRes: Int = if (isUniqueUsage) {
						graphType.getDefaultIconRes()
					} else {
						val rateSeverity = dp.rate
						rateSeverity?.type.getLevelIconRes(graphType)
					}
					
					val drawableRes = ImageSpan(activity, iconRes, DynamicDrawableSpan.ALIGN_BASELINE)
					
					// U+FFFC is the object replacement character, and the ImageSpan over exactly
					// that one character draws the icon in its place. start is read before
					// appending, so the span covers only the new character.
					val start = length
					append("\ufffc")
					setSpan(drawableRes, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
					
					// Money is formatted from its own amount and currency, not through formatter.
					val levelValue = dp.cost.money.formatted(DecimalPolicy.Denominational(0, 4))
					val colorSpan = RelativeSizeSpan(1.2f)
					val colorStart = length
					val boldSpan = StyleSpan(Typeface.BOLD)
					val boldStart = length
					// Both spans start at the same offset and include the leading space, so the
					// space is bold and enlarged too.
					append(" " + levelValue)
					setSpan(boldSpan, boldStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
					setSpan(colorSpan, colorStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
					append('\n')
					
					// A rate without a label adds no label line.
					dp.rate?.label?.let {
						append(it)
						append('\n')
					}
				}
				
				is UsageDataPoint.ResourceUsageDataPoint -> {
					val iconRes: Int = if (isUniqueUsage) {
						graphType.getDefaultIconRes()
					} else {
						val rate = dp.rate
						rate?.type.getLevelIconRes(graphType)
					}
					// Uses formatter's maximum fraction digits, so the tooltip rounds like the bar
					// labels: one digit once the chart's largest value is 0.5 or more.
					val value: String =
						dp.value.formatMeasurementUnit(dp.unit, maximumFractionDigits = numberFormat.maximumFractionDigits)
					
					val icon = ImageSpan(activity, iconRes, DynamicDrawableSpan.ALIGN_BASELINE)
					
					val start = length
					append("\ufffc")
					setSpan(icon, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
					
					// value and unit
					val colorSpan = RelativeSizeSpan(1.2f)
					val startSpan = length
					val boldSpan = StyleSpan(Typeface.BOLD)
					val startBold = length
					append(" " + value)
					setSpan(boldSpan, startBold, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
					setSpan(colorSpan, startSpan, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
					append('\n')
					
					// label
					dp.rate?.label?.let {
						append(it)
						append('\n')
					}
				}
				
				is UsageDataPoint.StandingChargeDataPoint -> {
					// Standing charges always get the meter's pattern icon and the fixed supply
					// charge label, whatever the rate.
					val drawableRes = ImageSpan(activity, graphType.getGraphLabelRes(), DynamicDrawableSpan.ALIGN_BASELINE)
					
					val start = length
					append("\ufffc")
					setSpan(drawableRes, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
					
					val levelValue = dp.charge.money.formatted(DecimalPolicy.Denominational(0, 4))
					val colorSpan = RelativeSizeSpan(1.2f)
					val colorStart = length
					val boldSpan = StyleSpan(Typeface.BOLD)
					val boldStart = length
					append(" " + levelValue)
					setSpan(boldSpan, boldStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
					setSpan(colorSpan, colorStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
					append('\n')
					
					val label = stringResource(StringRes.supply_charge)
					append(label).append('\n')
				}
			}
		}
		
		// A total of any other type adds no lines. The total line has no icon and no leading
		// space, unlike the point lines.
		total?.let {
			val value: String? = when (it) {
				is UsageDataPoint.CostUsageDataPoint -> it.cost.money.formatted(DecimalPolicy.Denominational(0, 4))
				is UsageDataPoint.ResourceUsageDataPoint -> it.value
					.formatMeasurementUnit(it.unit, maximumFractionDigits = numberFormat.maximumFractionDigits)
				
				else -> null
			}
			if (value != null) {
				val colorSpan = RelativeSizeSpan(1.2f)
				val startSpan = length
				val boldSpan = StyleSpan(Typeface.BOLD)
				val startBold = length
				append(value)
				setSpan(boldSpan, startBold, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
				setSpan(colorSpan, startSpan, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
				append('\n')
				
				val label = stringResource(StringRes.total)
				append(label).append('\n')
			}
		}
		
		// Date time
		val dateTime: String = when (timePeriodSelection) {
			// Custom periods throw here, as they do in the axis helpers. Live and day show the
			// short time, week and month the medium date, and year the full month name.
			CustomPeriodType -> throw NotImplementedError("Labels for custom time periods aren't supported.")
			LivePeriodType,
			DayPeriodType -> formatLocalTime(startAtInclusive.time, DateFormatOptions.DateStyle.Short)
			
			MonthPeriodType,
			WeekPeriodType -> formatLocalDate(startAtInclusive.date, DateFormatOptions.DateStyle.Medium)
			
			YearPeriodType -> formatLocalDate(startAtInclusive.date, DateFormatOptions.CustomPattern("MMMM"))
		}
		val boldSpan = StyleSpan(Typeface.BOLD)
		val startBold = length
		append(dateTime)
		setSpan(boldSpan, startBold, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
	}
}

/**
 * Low and null share the else branch, so any severity other than High and Medium gets the low
 * icon. Electricity export reuses the electricity icons.
 */
private fun Severity?.getLevelIconRes(graphType: MeterFlow) = when (this) {
	Severity.High -> when (graphType) {
		MeterFlow.ElectricityImport -> DrawableRes.ic_rate_high_electricity
		MeterFlow.GasImport -> DrawableRes.ic_rate_high_gas
		MeterFlow.WaterImport -> DrawableRes.ic_rate_high_water
		MeterFlow.ElectricityExport -> DrawableRes.ic_rate_high_electricity
	}
	Severity.Medium -> when (graphType) {
		MeterFlow.ElectricityImport -> DrawableRes.ic_rate_medium_electricity
		MeterFlow.GasImport -> DrawableRes.ic_rate_medium_gas
		MeterFlow.WaterImport -> DrawableRes.ic_rate_medium_water
		MeterFlow.ElectricityExport -> DrawableRes.ic_rate_medium_electricity
	}
	
	else -> when (graphType) {
		MeterFlow.ElectricityImport -> DrawableRes.ic_rate_low_electricity
		MeterFlow.ElectricityExport -> DrawableRes.ic_rate_low_electricity
		MeterFlow.GasImport -> DrawableRes.ic_rate_low_gas
		MeterFlow.WaterImport -> DrawableRes.ic_rate_low_water
	}
}

/**
 * Same icons as the low branch of getLevelIconRes; used when there is only one rate.
 */
private fun MeterFlow.getDefaultIconRes() = when (this) {
	MeterFlow.ElectricityImport -> DrawableRes.ic_rate_low_electricity
	MeterFlow.GasImport -> DrawableRes.ic_rate_low_gas
	MeterFlow.WaterImport -> DrawableRes.ic_rate_low_water
	MeterFlow.ElectricityExport -> DrawableRes.ic_rate_low_electricity
}

/**
 * Single-rate bars use the low-severity colours, matching what toFill gives for a null or Low
 * severity.
 */
@Composable
private fun MeterFlow.uniqueFill(): ChartFill = when (this) {
	MeterFlow.ElectricityImport -> ChartFill.Unified(CoralTheme.colors.usageChart.electricityLow)
	MeterFlow.GasImport -> ChartFill.Unified(CoralTheme.colors.usageChart.gasLow)
	MeterFlow.WaterImport -> ChartFill.Unified(CoralTheme.colors.usageChart.waterLow)
	MeterFlow.ElectricityExport -> ChartFill.Unified(CoralTheme.colors.usageChart.electricityLow)
}

/**
 * Icon for the tooltip's standing charge line. It is a different drawable from the one
 * getGraphIconRes supplies for the standing charge bars.
 */
private fun MeterFlow.getGraphLabelRes(): Int = when (this) {
	MeterFlow.ElectricityImport -> DrawableRes.ic_bar_pattern_electricity
	MeterFlow.ElectricityExport -> DrawableRes.ic_bar_pattern_electricity
	MeterFlow.GasImport -> DrawableRes.ic_bar_pattern_gas
	MeterFlow.WaterImport -> DrawableRes.ic_bar_pattern_water
}

/**
 * null and Low map to the low colours; Medium and High have their own. Any other Severity value
 * throws NoWhenBranchMatchedException, so a new Severity entry needs a branch here.
 */
@Composable
private fun Severity?.toFill(graphType: MeterFlow): ChartFill = when {
	this == null || this == Severity.Low -> when (graphType) {
		MeterFlow.ElectricityImport,
		MeterFlow.ElectricityExport -> ChartFill.Unified(CoralTheme.colors.usageChart.electricityLow)
		
		MeterFlow.GasImport -> ChartFill.Unified(CoralTheme.colors.usageChart.gasLow)
		MeterFlow.WaterImport -> ChartFill.Unified(CoralTheme.colors.usageChart.waterLow)
	}
	
	this == Severity.Medium -> when (graphType) {
		MeterFlow.ElectricityImport,
		MeterFlow.ElectricityExport -> ChartFill.Unified(CoralTheme.colors.usageChart.electricityMedium)
		
		MeterFlow.GasImport -> ChartFill.Unified(CoralTheme.colors.usageChart.gasMedium)
		MeterFlow.WaterImport -> ChartFill.Unified(CoralTheme.colors.usageChart.waterMedium)
	}
	
	this == Severity.High -> when (graphType) {
		MeterFlow.ElectricityImport,
		MeterFlow.ElectricityExport -> ChartFill.Unified(CoralTheme.colors.usageChart.electricityHigh)
		
		MeterFlow.GasImport -> ChartFill.Unified(CoralTheme.colors.usageChart.gasHigh)
		MeterFlow.WaterImport -> ChartFill.Unified(CoralTheme.colors.usageChart.waterHigh)
	}
	
	else -> throw NoWhenBranchMatchedException()
}

/**
 * The standing charge series is drawn with a drawable pattern rather than a solid colour.
 */
@Composable
private fun MeterFlow.getTypeOutline(): ChartFill {
	return ChartFill.Patterned(getGraphIconRes())
}

private fun MeterFlow.getGraphIconRes() = when (this) {
	MeterFlow.ElectricityImport -> DrawableRes.bar_pattern_electricity
	MeterFlow.ElectricityExport -> DrawableRes.bar_pattern_electricity
	MeterFlow.GasImport -> DrawableRes.bar_pattern_gas
	MeterFlow.WaterImport -> DrawableRes.bar_pattern_water
}
