/*
 * Draws the summary header above a usage chart for one timed data point, either as an energy
 * reading with its unit or as an imprecise cost. Both public entry points pick the variant by the
 * data point's type. Each variant builds a subtitle and a headline slot and hands them to
 * ChartHeaderSummaryWithSlot, which fills ChartHeaderLayout with the icon, headline, disclaimer
 * button, subtitle, meter identifier and unit/currency toggle. The toggle state decides whether
 * the disclaimer button is visible and where the toggle sits and how it is selected. Each variant
 * replaces the callback it cannot serve with a lambda that throws if invoked.
 */
package app.usage.ui

import android.icu.text.MeasureFormat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.dashboard2.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.PlatformSpanStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.consumption.EnergyConsumptionDataPoint
import app.consumption.ImpreciseCostConsumptionDataPoint
import app.consumption.MeterFlow
import app.consumption.TimedDataPoint
import app.consumption.UsageDataPoint
import app.format.displayString
import app.money.DecimalPolicy
import app.navigation16.DrawableRes
import app.navigation16.StringRes
import app.ui.actionrow.SlotIndex
import app.ui.actionrow.TextToggle
import app.units.MeasureUnit2
import coral.theme.CoralTheme
import coral.ui.AnimatedNullability
import coral.ui.EllipsizableText
import welrano.WelraNoToggleDisabled
import welrano.WelraNoToggleEnabled
import welrano.WelraNoToggleState
import welrano.MeasuredCostState
import java.text.NumberFormat
import app.money.core.currencySymbol
import money.format.formatImpreciseMoney
import usage.Cost

/**
 * Same dispatch as TimedUsageDataPointChartHeaderSummary, except that a data point matching
 * neither branch draws nothing here instead of throwing.
 */
@Composable
fun ConsumptionDataPointChartHeaderSummary(
    fractionDigits: Int,
    graphType: MeterFlow,
    meterIdentifierText: String,
    dataPoint: TimedDataPoint,
    welraNoToggleState: WelraNoToggleState,
    modifier: Modifier = Modifier,
    onToggle: () -> Unit = {},
    onClick: () -> Unit = {},
    onInfo: () -> Unit = {},
) {
    when (dataPoint) {
        is ImpreciseCostConsumptionDataPoint -> ImpreciseCostChartHeaderSummary(
            modifier = modifier,
            fractionDigits = fractionDigits,
            graphType = graphType,
            meterIdentifierText = meterIdentifierText,
            welraNoToggleState = welraNoToggleState,
            cost = dataPoint.cost,
            onToggle = onToggle,
            onInfo = onInfo,
        )

        is EnergyConsumptionDataPoint -> EnergyChartHeaderSummary(
            modifier = modifier,
            graphType = graphType,
            meterIdentifierText = meterIdentifierText,
            welraNoToggleState = welraNoToggleState,
            onToggle = onToggle,
            onClick = onClick,
            consumption = dataPoint.consumption,
            unit = dataPoint.unit,
        )
    }
}

@Composable
fun TimedUsageDataPointChartHeaderSummary(
    fractionDigits: Int,
    graphType: MeterFlow,
    meterIdentifierText: String,
    dataPoint: TimedDataPoint,
    welraNoToggleState: WelraNoToggleState,
    modifier: Modifier = Modifier,
    onToggle: () -> Unit = {},
    onClick: () -> Unit = {},
    onInfo: () -> Unit = {},
) {
    // Any TimedDataPoint that is neither cost nor energy ends in an IllegalStateException during
    // composition.
    when (dataPoint) {
        is ImpreciseCostConsumptionDataPoint -> ImpreciseCostChartHeaderSummary(
            modifier = modifier,
            fractionDigits = fractionDigits,
            graphType = graphType,
            meterIdentifierText = meterIdentifierText,
            welraNoToggleState = welraNoToggleState,
            cost = dataPoint.cost,
            onToggle = onToggle,
            onInfo = onInfo,
        )

        is EnergyConsumptionDataPoint -> EnergyChartHeaderSummary(
            modifier = modifier,
            graphType = graphType,
            meterIdentifierText = meterIdentifierText,
            welraNoToggleState = welraNoToggleState,
            onToggle = onToggle,
            onClick = onClick,
            consumption = dataPoint.consumption,
            unit = dataPoint.unit,
        )

        else -> error("Not supported")
    }
}

@Composable
private fun EnergyChartHeaderSummary(
    modifier: Modifier,
    graphType: MeterFlow,
    meterIdentifierText: String,
    welraNoToggleState: WelraNoToggleState,
    onToggle: () -> Unit,
    onClick: () -> Unit,
    consumption: Double,
    unit: MeasureUnit2,
) {
    // The subtitle depends only on the flow: export gets the solar description and every import
    // flow shares the usage description.
    val subtitle = stringResource(graphType.descriptionRes)
    // Invoking onInfo throws. The disclaimer button appears whenever the state is
    // WelraNoToggleEnabled and toggled, so callers must not pass that state together with an
    // energy data point.
    ChartHeaderSummaryWithSlot(
        modifier = modifier,
        graphType = graphType,
        meterIdentifierText = meterIdentifierText,
        welraNoToggleState = welraNoToggleState,
        subtitle = subtitle,
        onToggle = onToggle,
        onClick = onClick,
        onInfo = { error("Energy based charts can't show a CoU disclaimer!") },
        slot = {
            Text(
                modifier = Modifier.offset(y = 2.dp),
                style = CoralTheme.typography.headline.withoutFontPadding(),
                color = CoralTheme.colors.text,
                text = buildAnnotatedString {
                    // Fixed at two decimals by the default of formatted(). The no-break space
                    // keeps the number and its unit on one line, and the unit is drawn smaller at
                    // 14sp.
                    append(consumption.formatted())
                    append('\u00a0')
                    withStyle(SpanStyle(fontSize = 14.sp)) {
                        append(displayString(unit, MeasureFormat.FormatWidth.SHORT))
                    }
                },
            )
        },
    )
}

@Composable
private fun ImpreciseCostChartHeaderSummary(
    modifier: Modifier,
    fractionDigits: Int,
    graphType: MeterFlow,
    meterIdentifierText: String,
    welraNoToggleState: WelraNoToggleState,
    cost: Cost,
    onToggle: () -> Unit,
    onInfo: () -> Unit,
) {
    // The import subtitles switch on cost.isEstimated. The result is then uppercased before
    // display.
    val subtitle = impreciseCostChartHeaderSummarySubtitle(graphType, cost).uppercase()
    // Invoking onClick throws. The toggle's outer clickable is enabled only for
    // WelraNoToggleDisabled, so this variant relies on never receiving that state.
    ChartHeaderSummaryWithSlot(
        modifier = modifier,
        graphType = graphType,
        meterIdentifierText = meterIdentifierText,
        welraNoToggleState = welraNoToggleState,
        subtitle = subtitle,
        onToggle = onToggle,
        onClick = { error("Live usage CoU should not be disabled") },
        onInfo = onInfo,
        slot = {
            Text(
                modifier = Modifier.offset(y = 2.dp),
                text = formatImpreciseMoney(
                    cost.amount,
                    DecimalPolicy.AttemptValueDependent(fractionDigits, 2, 2, fractionDigits),
                ),
                style = CoralTheme.typography.headline.withoutFontPadding(),
                color = CoralTheme.colors.text,
            )
        },
    )
}

@Composable
private fun ChartHeaderSummaryWithSlot(
    modifier: Modifier,
    graphType: MeterFlow,
    meterIdentifierText: String,
    welraNoToggleState: WelraNoToggleState,
    subtitle: String,
    onToggle: () -> Unit,
    onClick: () -> Unit,
    onInfo: () -> Unit,
    slot: @Composable () -> Unit,
) {
    // ChartHeaderLayout takes its six content lambdas by position. In order they are: icon,
    // headline slot, disclaimer button, subtitle, meter identifier and toggle. Reordering them
    // moves content to a different place in the layout.
    ChartHeaderLayout(
        modifier,
        {
            // The icon is scaled to 87.5% of its size and drawn with its own colours, because the
            // tint is unspecified.
            Icon(
                modifier = Modifier
                    .semantics { hideFromAccessibility() }
                    .scale(0.875f),
                painter = painterResource(graphType.iconRes),
                contentDescription = stringResource(graphType.labelRes),
                tint = Color.Unspecified,
            )
        },
        slot,
        {
            // This is true only for an enabled state that is toggled on. A disabled state, an
            // untoggled enabled state or any other state keeps the button hidden.
            AnimatedVisibility(
                visible = (welraNoToggleState as? WelraNoToggleEnabled)?.isToggled ?: false,
            ) {
                DisclaimerDialogButton(onInfo)
            }
        },
        {
            Text(
                // adjustment to improve optical centering
                modifier = Modifier.offset(y = (-3).dp),
                text = subtitle,
                style = CoralTheme.typography.body.withoutFontPadding(),
                color = CoralTheme.colors.textSecondary,
            )
        },
        {
            EllipsizableText(
                text = meterIdentifierText,
                style = CoralTheme.typography.body.copy(color = CoralTheme.colors.textSecondary),
            )
        },
        {
            // The safe cast yields null for any state that is not a MeasuredCostState, and in that
            // case no toggle content is given a value.
            AnimatedNullability(welraNoToggleState as? MeasuredCostState) { cou ->
                val selected = cou is WelraNoToggleEnabled
                // There are two separate tap paths. The outer clickable is active only while
                // disabled and calls onClick. The toggle's own onClick always calls onToggle. An
                // enabled state shows as selected whether or not it is toggled.
                TextToggle(
                    text = displayString(cou.measurementUnit, MeasureFormat.FormatWidth.NARROW),
                    label = currencySymbol(cou.currency),
                    position = if (cou.index == 0) SlotIndex.FIRST else SlotIndex.SECOND,
                    modifier = Modifier.clickable(
                        enabled = cou is WelraNoToggleDisabled,
                        onClick = onClick,
                    ),
                    selected = selected,
                    onClick = onToggle,
                )
            }
        },
    )
}

@Composable
private fun DisclaimerDialogButton(onClick: () -> Unit) {
    // The interaction source is remembered so press state survives recomposition, and the ripple
    // comes from the ambient LocalIndication.
    Icon(
        modifier = Modifier
            .padding(start = 4.dp, end = 0.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = LocalIndication.current,
                onClick = onClick,
            ),
        painter = painterResource(DrawableRes.infoIcon),
        contentDescription = stringResource(StringRes.welraNoDisclaimer),
        tint = Color.Unspecified,
    )
}

@Composable
private fun impreciseCostChartHeaderSummarySubtitle(graphType: MeterFlow, cost: Cost): String =
    when (graphType) {
        // Export always uses the same subtitle, whether or not the cost is estimated.
        MeterFlow.ElectricityExport -> stringResource(StringRes.impreciseCostSubtitleExport)
        // The when must list every MeterFlow value to compile as an expression. This also holds
        // for the three mapping properties below, so a new flow must be added to all four.
        MeterFlow.ElectricityImport, MeterFlow.GasImport, MeterFlow.WaterImport ->
            if (cost.isEstimated) {
                stringResource(StringRes.impreciseCostSubtitleEstimated)
            } else {
                stringResource(StringRes.impreciseCostSubtitle)
            }
    }

// Slot position of the toggle: the second slot only while the enabled state is toggled on.
private val MeasuredCostState.index: Int
    get() = when (this) {
        is WelraNoToggleDisabled -> 0
        is WelraNoToggleEnabled -> if (isToggled) 1 else 0
        else -> 0
    }

/**
 * This is the string resource for the energy variant's subtitle. Export maps to the solar card
 * description, and all import flows map to one shared description.
 */
private val MeterFlow.descriptionRes: Int
    get() = when (this) {
        MeterFlow.ElectricityExport -> StringRes.solarUsageChartDataPointCardDescription
        MeterFlow.ElectricityImport, MeterFlow.GasImport, MeterFlow.WaterImport ->
            StringRes.usageChartDataPointCardDescription
    }

/**
 * This label becomes the icon's content description, with one string per flow.
 */
private val MeterFlow.labelRes: Int
    get() = when (this) {
        MeterFlow.ElectricityExport -> StringRes.electricityExport
        MeterFlow.ElectricityImport -> StringRes.electricityImport
        MeterFlow.GasImport -> StringRes.gasImport
        MeterFlow.WaterImport -> StringRes.waterImport
    }

/**
 * Each flow has its own drawable, which is drawn untinted in the header.
 */
private val MeterFlow.iconRes: Int
    get() = when (this) {
        MeterFlow.ElectricityExport -> DrawableRes.electricityExportIcon
        MeterFlow.ElectricityImport -> DrawableRes.electricityImportIcon
        MeterFlow.GasImport -> DrawableRes.gasImportIcon
        MeterFlow.WaterImport -> DrawableRes.waterImportIcon
    }

@Composable
private fun Number.formatted(decimals: Int = 2): String {
    // Uses the first locale of the current configuration and fails composition if that list yields
    // null.
    val locale = LocalConfiguration.current.locales.get(0)
        ?: error("No locale found for number formatting!")
    // The formatter is cached per locale and decimal count, so a configuration change builds a new
    // one. Setting the minimum and maximum to the same value fixes the number of decimals. For
    // example, 7 formats as "7.00" in an English locale and as "7,00" in a German one.
    val numberFormat = remember(locale, decimals) {
        NumberFormat.getNumberInstance(locale).apply {
            maximumFractionDigits = decimals
            minimumFractionDigits = decimals
        }
    }
    // NumberFormat rounds half-even by default, so 0.125 with two decimals becomes "0.12", not
    // "0.13".
    return numberFormat.format(this)
}

// Drops the font padding and centres the line height so the text sits tightly in the header.
private fun TextStyle.withoutFontPadding(): TextStyle = copy(
    platformStyle = PlatformTextStyle(
        spanStyle = PlatformSpanStyle.Default,
        paragraphStyle = PlatformParagraphStyle(includeFontPadding = false),
    ),
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None,
    ),
)
