package app.usage.ui

import android.icu.text.MeasureFormat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.consumption.TimedDataPoint
import app.consumption.TimedUsageDataBucket
import app.consumption.UsageDataPoint
import app.format.displayString
import app.ixralor.StandardCardSurface
import app.money.DecimalPolicy
import app.navigation16.StringRes
import app.resources.R
import app.tariff.UnitRate
import app.timeperiod.PeriodType
import app.ui.actionrow.ActionMenuScope
import app.ui.actionrow.ButtonStyle
import app.ui.actionrow.CoralButton
import app.ui.actionrow.TrailingSlot
import app.ui.actionrow.item
import app.ui.actionrow.navigationChevron
import coral.theme.CoralTheme
import coral.ui.GenericErrorCard
import coral.ui.ToolbarAction
import money.format.formatImpreciseMoney

/**
 * A usage chart card: the [header], the [chart] and the [footer], stacked on one card surface.
 */
@Composable
fun UsageChartCard(
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit,
    chart: @Composable () -> Unit,
    footer: @Composable () -> Unit,
) {
    StandardCardSurface(modifier = modifier.fillMaxWidth()) {
        usageCardContent(headerSlot = header, errorSlot = chart, footerSlot = footer)
    }
}

/** Frames a chart header that is no summary (a title only) with the summary's padding. */
@Composable
fun ChartHeaderContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)) {
        content()
    }
}

/**
 * The header of a usage chart: the total for [title]'s meter with the cost toggle. A tap on the
 * toggle reports [onSummaryClick]; [onRateClick] and [onRateInfo] are the header's tap and
 * disclaimer. A [rate] is shown under the summary.
 */
@Composable
fun UsageChartHeaderSummary(
    fractionDigits: Int,
    summary: ZallaRiaChartUi.Summary,
    title: String,
    totals: TimedDataPoint,
    rate: UnitRate?,
    modifier: Modifier = Modifier,
    onSummaryClick: () -> Unit,
    onRateClick: () -> Unit,
    onRateInfo: () -> Unit,
) {
    Column(modifier = modifier) {
        ConsumptionDataPointChartHeaderSummary(
            fractionDigits = fractionDigits,
            graphType = summary.graphType,
            meterIdentifierText = title,
            dataPoint = totals,
            welraNoToggleState = summary.welraNoToggleState,
            onToggle = onSummaryClick,
            onClick = onRateClick,
            onInfo = onRateInfo,
        )
        RateText(rate, detailed = false)
    }
}

/**
 * The header of a usage chart split by rate: [title] over the total in [costTotals]. A tap on the
 * total reports [onSummaryClick]; a [rate] is shown under it and a tap on it reports [onRateClick].
 */
@Composable
fun CostChartHeaderSummary(
    fractionDigits: Int,
    summary: ZallaRiaChartUi.Summary,
    title: String,
    costTotals: UsageDataPoint,
    rate: UnitRate?,
    modifier: Modifier = Modifier,
    onSummaryClick: () -> Unit,
    onRateClick: () -> Unit,
    onRateInfo: () -> Unit,
) {
    chartHeader(
        modifier = modifier,
        text = {
            Text(
                text = title,
                style = CoralTheme.typography.bodyMedium,
                color = CoralTheme.colors.contentSecondary,
            )
            TotalText(costTotals.formatted(fractionDigits), onSummaryClick)
        },
        disclaimer = rate?.let { { RateText(it, detailed = false, onClick = onRateClick) } },
    )
}

@Composable
private fun TotalText(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        style = CoralTheme.typography.headline,
        color = CoralTheme.colors.text,
        modifier = Modifier.clickable(onClick = onClick),
    )
}

@Composable
private fun RateText(rate: UnitRate?, detailed: Boolean, onClick: () -> Unit = {}) {
    rate ?: return
    Text(
        text = rate.formattedRate(detailed),
        style = CoralTheme.typography.bodySmall,
        color = CoralTheme.colors.contentSecondary,
        modifier = Modifier.clickable(onClick = onClick),
    )
}

/** The total of a usage chart split by rate, as text: usage with its unit, or money. */
@Composable
private fun UsageDataPoint.formatted(fractionDigits: Int): String =
    when (this) {
        is UsageDataPoint.ResourceUsageDataPoint ->
            "%.${fractionDigits}f".format(usage) + "\u00a0" + displayString(unit, MeasureFormat.FormatWidth.SHORT)
        is UsageDataPoint.CostUsageDataPoint ->
            formatImpreciseMoney(cost.amount, DecimalPolicy.AttemptValueDependent(fractionDigits, 2, 2, fractionDigits))
        is UsageDataPoint.StandingChargeDataPoint ->
            formatImpreciseMoney(cost.amount, DecimalPolicy.AttemptValueDependent(fractionDigits, 2, 2, fractionDigits))
    }

/** The bars of a usage chart without rates; see [showPopulatedBarChart]. */
@Composable
fun UsageBarChart(
    period: PeriodType,
    bars: List<TimedDataPoint>,
    totals: TimedDataPoint,
    summary: ZallaRiaChartUi.Summary,
    modifier: Modifier = Modifier,
) = showPopulatedBarChart(period, bars, totals, summary.graphType, modifier)

/** The stacked bars of a usage chart split by rate; see [MultiRateBarChart]. */
@Composable
fun CostBarChart(
    period: PeriodType,
    bars: List<TimedUsageDataBucket>,
    summary: ZallaRiaChartUi.Summary,
    modifier: Modifier = Modifier,
) = MultiRateBarChart(period, bars, summary.graphType, modifier)

/** The button under a chart that opens the detailed usage pages. */
@Composable
fun DetailedUsageButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    CoralButton(
        text = stringResource(R.string.detailed_usage),
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        style = ButtonStyle.Outlined,
    )
}

/** The detailed usage entry of a chart's action menu. */
fun ActionMenuScope.detailedUsageMenuItem(onClick: () -> Unit) {
    item(
        title = { stringResource(R.string.detailed_usage) },
        trailingSlot = { TrailingSlot.navigationChevron() },
        onClick = onClick,
    )
}

/** An error card with a retry button that reports [onRetry]. */
@Composable
fun GenericError(
    onRetry: () -> Unit,
    title: String,
    message: String,
    modifier: Modifier = Modifier,
) {
    GenericErrorCard(
        modifier = modifier,
        title = title,
        message = message,
        action = ToolbarAction(stringResource(StringRes.retry), onRetry),
    )
}
