/*
 * Renders a scheduled time-of-use tariff as a Compose column section. It shows a title, an
 * optional segmented control for switching between rate groups, and then either a bar chart, a
 * sortable rate table and a current-price card, or a disclaimer when there are no rates.
 * ScheduledBrisaTecRate reads everything from one welvaRia state object, and the private helpers
 * format times, prices and labels from each TimeOfUseRate. Group and sorting choices are only
 * passed out through callbacks, so the displayed lists change only when the caller supplies new
 * state. The time formatters cast range bounds to TimeOfDay, so rates must carry time-of-day
 * ranges.
 */
package agreement.details

import agreement.DayType
import agreement.MessageIds
import agreement.RateGroup
import agreement.RateSortingState
import agreement.SortingOption
import agreement.Table
import agreement.TariffRateState
import agreement.TimeOfUseRate
import agreement.UnitRate
import agreement.formatUnitRate
import android.icu.text.MeasureFormat
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.charts.bar.BarChart
import app.ixralor.StandardCardSurface
import app.format.displayString
import app.money.DecimalPolicy
import card.ColoredCard
import coral.theme.CoralTheme
import coral.theme.LocalCoralColors
import coral.ui.DropdownMenu
import coral.ui.SegmentedControl
import coral.ui.SegmentedControlDefaults
import coral.ui.SegmentedControlDefaults.SegmentedControlItem
import datetime.TimeOfDay
import datetimeformat.DateFormatOptions
import datetimeformat.DateFormatter
import money.format.formatted
import utility.consumption.UtilityResource
import java.text.NumberFormat
import java.util.Currency

/**
 * Builds the chart's spoken label from two lines: the time range text from formatTime, then the
 * cost formatted with the policy together with the short unit name.
 */
@Composable
private fun rateDescription(decimalPolicy: DecimalPolicy, rate: TimeOfUseRate): CharSequence {
    return formatTime(rate) + "\n" + stringResource(
        MessageIds.pricePerUnit,
        rate.unitRate.cost.formatted(decimalPolicy),
        rate.unitRate.unit.displayString(MeasureFormat.FormatWidth.SHORT)
    )
}

/**
 * Formats only the start of the range, in short style, and serves as the domain label under each
 * bar.
 */
@Composable
private fun formatRateStart(rate: TimeOfUseRate): CharSequence =
    DateFormatter.formatLocalTime((rate.timeRange.start as TimeOfDay), DateFormatOptions.DateStyle.Short)

// Labels every sixth hour of the day, skipping midnight.
@Composable
private fun isHourMarker(index: Int, rate: TimeOfUseRate): Boolean = with(rate.timeRange.start as TimeOfDay) {
    // For example, 06:00, 12:00 and 18:00 pass, while 00:00 fails the hour check and 06:30 fails
    // the minute check.
    hour % 6 == 0 && minute == 0 && hour != 0
}

/**
 * TimeOfUseRateGraph builds this formatter with exactly two fraction digits, so in an English
 * locale 0.3f renders as "0.30".
 */
private fun formatPrice(npf: NumberFormat, price: Float): CharSequence = npf.format(price)

/**
 * Gives each bar its height: the cost amount divided by the currency's subdivision.
 */
@Composable
private fun rateValue(rate: TimeOfUseRate): Number {
    return rate.unitRate.cost.amount / rate.unitRate.cost.currency.subdivision
}

/**
 * Lists every rate of the selected group in two columns, time and price, and the price column
 * header doubles as the sort control.
 */
@Composable
private fun TimeOfUseRateTable(
    decimalPolicy: DecimalPolicy,
    welvaRia: TariffRateState.LoadedRateState.ScheduledTimeOfUseRate,
    onSortingOptionSelected: (SortingOption) -> Unit,
) {
    // Paired with heightIn(max = 400.dp) below, so a long list scrolls inside the table instead of
    // growing past that height.
    val scrollState = rememberScrollState()

    Table(
        items = welvaRia.rates,
        headerContent = {
            val firstRate = welvaRia.rates.first()
            Text(
                text = stringResource(MessageIds.timeColumnHeader),
                modifier = Modifier.weight(1f).padding(18.dp),
                style = CoralTheme.typography.body,
            )
            SortingSelector(
                sortingState = welvaRia.rateSortingViewState,
                unitLabel = firstRate.unitRate.unit.displayString(MeasureFormat.FormatWidth.SHORT),
                onSelected = onSortingOptionSelected
            )
        },
        itemContent = { rate ->
            Text(
                text = formatTime(rate),
                modifier = Modifier.weight(1f).padding(18.dp),
                style = CoralTheme.typography.body,
            )
            Text(
                text = rate.unitRate.cost.formatted(
                    decimalPolicy,
                ),
                style = CoralTheme.typography.body,
                modifier = Modifier
                    .padding(18.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.End,
                maxLines = 1,
            )
        },
        modifier = Modifier
            .heightIn(max = 400.dp)
            .verticalScroll(scrollState),
    )
}

@Composable
private fun formatTime(rate: TimeOfUseRate): String {
    // Non-breaking spaces keep each time on a single line.
    val startString = DateFormatter.formatLocalTime(rate.timeRange.start as TimeOfDay, DateFormatOptions.DateStyle.Short)
        .replace(" ", "\u00A0")
    // Both bounds use the same short style and non-breaking spaces, so a range such as 9:00 AM to
    // 5:00 PM wraps only between the two times.
    val endString = DateFormatter.formatLocalTime(rate.timeRange.endInclusive as TimeOfDay, DateFormatOptions.DateStyle.Short).replace(" ", "\u00A0")
    // With no description, the timeRange message gets the two times; otherwise describedTimeRange
    // puts the description before them.
    return rate.description.let {
        when {
            it == null -> stringResource(
                MessageIds.timeRange, startString, endString
            )
            else -> stringResource(
                MessageIds.describedTimeRange, it, startString, endString
            )
        }
    }
}

@Composable
private fun sortingOptionText(sortingOption: SortingOption): String {
    // The when is used as a value and must cover every option, so a new SortingOption cannot
    // compile without a label here.
    return when(sortingOption) {
        SortingOption.Time -> stringResource(MessageIds.sortByTime)
        SortingOption.PriceHighToLow -> stringResource(MessageIds.sortByPriceHighToLow)
        SortingOption.PriceLowToHigh -> stringResource(MessageIds.sortByPriceLowToHigh)
    }
}

@Composable
private fun dayName(relativeDay: RateGroup.Date.RelativeDay): String {
    // Only the two relative days have names; the caller falls back to a formatted date when
    // relativeDay is null.
    return when (relativeDay) {
        RateGroup.Date.RelativeDay.Today -> stringResource(MessageIds.today)
        RateGroup.Date.RelativeDay.Tomorrow -> stringResource(MessageIds.tomorrow)
    }
}

@Composable
private fun RateGroup.toSegmentedControlItem(): SegmentedControlItem {
    // A date group shows "today" or "tomorrow" when relativeDay is set and otherwise its date in
    // medium style; a recurrence group shows its day-type label.
    return SegmentedControlItem.TextOnlySegment(text = when (val group = this) {
        is RateGroup.Date -> group.relativeDay?.let { dayName(it) } ?: DateFormatter.formatDate(group.date, DateFormatOptions.DateStyle.Medium)
        is RateGroup.Recurrence -> when (group.recurrence) {
            // The state must never offer an Everyday group, because this runs for every group
            // whenever more than one exists.
            DayType.Everyday -> throw NotImplementedError("We should never try to render Everyday rates.")
            DayType.Weekdays -> stringResource(MessageIds.weekdays)
            DayType.Weekends -> stringResource(MessageIds.weekends)
            DayType.WeekendsAndHolidays -> stringResource(MessageIds.weekendsAndHolidays)
        }
    })
}

/**
 * Shows the rate in effect now inside a standard card, with utilityResource passed as the card's
 * inline content.
 */
@Composable
private fun CurrentPrice(
    decimalPolicy: DecimalPolicy,
    utilityResource: UtilityResource,
    currentRate: UnitRate,
) {
    StandardCardSurface(
        title = stringResource(MessageIds.currentPrice),
        inline = utilityResource,
    ) {
        Text(formatUnitRate(currentRate, decimalPolicy), color = CoralTheme.colors.onSurface)
    }
}

/**
 * Takes the place of the chart, table and price card when the selected group has no rates.
 */
@Composable
private fun RatesNotHereDisclaimer() {
    ColoredCard(
        backgroundColor = CoralTheme.colors.background
    ) {
        Text(stringResource(MessageIds.ratesNotHereDisclaimer))
    }
}

@Composable
fun ColumnScope.ScheduledBrisaTecRate(
    moneyFormatOption: DecimalPolicy,
    utilityResource: UtilityResource,
    welvaRia: TariffRateState.LoadedRateState.ScheduledTimeOfUseRate,
    onGroupSelected: (RateGroup) -> Unit,
    onSortingOptionSelected: (SortingOption) -> Unit,
) {
    Text(
        stringResource(MessageIds.scheduledRates),
        color = CoralTheme.colors.onSurface,
        style = CoralTheme.typography.label
    )
    val selected = welvaRia.rateGroupSelectorViewState.selectedValue
    val groups = welvaRia.rateGroupSelectorViewState.availableValues

    // With a single group there is nothing to switch between, so the control is left out.
    if (groups.size > 1) {
        val selectedIndex = groups.indexOf(selected)
            .also {
                // Throws IllegalArgumentException when the selected group is not among the
                // available values, because SegmentedControl needs a valid index.
                require(it != -1)
            }
        // Tapping segment i reports groups[i]. The highlight moves only after the caller updates
        // selectedValue.
        SegmentedControl(
            items = groups.map { it.toSegmentedControlItem() },
            selectedIndex = selectedIndex,
            colors = SegmentedControlDefaults.defaultItemColors(
                enabledIndicatorColor = CoralTheme.colors.primary,
                enabledContentColor = CoralTheme.colors.onSurface,
            ),
            onSelected = { onGroupSelected(groups[it]) }
        )
    }

    // This check also guards the first() call in the table header.
    if (welvaRia.rates.isNotEmpty()) {
        // The chart needs the finer-grained interval list. Without it the table and price card
        // still appear.
        if (welvaRia.granularIntervalRates.isNotEmpty()) {
            TimeOfUseRateGraph(moneyFormatOption, welvaRia)
        }

        TimeOfUseRateTable(
            moneyFormatOption,
            welvaRia,
            onSortingOptionSelected
        )

        // The price card appears only when the state knows the current rate.
        welvaRia.currentRate?.let {
            CurrentPrice(moneyFormatOption, utilityResource, it)
        }
    } else {
        RatesNotHereDisclaimer()
    }
}

@Composable
private fun SortingSelector(
    sortingState: RateSortingState,
    unitLabel: String,
    onSelected: (SortingOption) -> Unit,
) {
    // With one option or none there is no choice to offer, so the same header text is shown as
    // plain text.
    if (sortingState.options.size > 1) {
        DropdownMenu(
            modifier = Modifier.width(170.dp),
            text = stringResource(MessageIds.priceColumnHeader, unitLabel),
            items = sortingState.options,
            containerColor = Color.Transparent,
            textColor = CoralTheme.colors.onSurface,
            itemClick = onSelected,
            itemContent = { Text(sortingOptionText(it)) },
        )
    } else {
        Text(
            stringResource(MessageIds.priceColumnHeader, unitLabel),
            modifier = Modifier.padding(18.dp),
            style = CoralTheme.typography.body
        )
    }
}

@Composable
private fun TimeOfUseRateGraph(decimalPolicy: DecimalPolicy, welvaRia: TariffRateState.LoadedRateState.ScheduledTimeOfUseRate) {
    // Uses the primary configured locale for both the number format and the currency symbol.
    val locale = LocalConfiguration.current.locales.get(0)
    // Keyed on locale so the formatter is rebuilt only when the locale changes, not on every
    // recomposition.
    val npf = remember(locale) {
        NumberFormat.getNumberInstance(locale).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }
    }
    // The bottom label pairs the first rate's currency symbol with its unit and is null when there
    // are no rates. The range labels come from the two-digit formatter, and only the hour markers
    // get domain labels.
    BarChart(
        values = welvaRia.granularIntervalRates,
        modifier = Modifier
            .height(150.dp),
        getValue = { rateValue(it) },
        bottomLabel = welvaRia.rates.firstOrNull()
            ?.let { stringResource(MessageIds.pricePerUnit, Currency.getInstance(it.unitRate.cost.currency.isoCode).getSymbol(locale), it.unitRate.unit.displayString(MeasureFormat.FormatWidth.SHORT)) },
        axisLabelStyle = CoralTheme.typography.caption.copy(
            color = LocalCoralColors.current.secondary
        ),
        bottomLabelStyle = CoralTheme.typography.caption,
        friendlyLabel = { rateDescription(decimalPolicy, it) },
        formatDomainLabel = { formatRateStart(it) },
        formatRangeLabel = { formatPrice(npf, it) },
        domainLabelRotation = 2,
        showLabelInterval = { i, it -> isHourMarker(i, it) }
    )
}
