/*
 * Renders an ad hoc time-of-use rate as three labeled line items in the enclosing column. The
 * items are the current price, formatted with the given money policy, then the period's start time
 * and its end time. Both times go through highlightedLocalTime. It formats a short local time and
 * gives the first run of characters other than digits and colons a smaller label style.
 */
package agreement.details

import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import agreement.MessageIds
import agreement.TariffRateState
import agreement.formatted
import app.money.DecimalPolicy
import coral.theme.CoralTheme
import datetimeformat.DateFormatOptions
import datetimeformat.formatLocalTime
import dm.TimeOfDay
import androidx.compose.foundation.layout.ColumnScope
import utility.consumption.UtilityResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.buildAnnotatedString

/**
 * Matches one or more characters that are neither digits nor colons. In "9:30 PM", for example,
 * the first match is " PM".
 */
private val nonDigitPattern = """([^0-9:])+""".toRegex()

@Composable
fun ColumnScope.adHocRate(
    moneyFormatOption: DecimalPolicy,
    utilityResource: UtilityResource,
    rate: TariffRateState.LoadedRateState.AdHocTimeOfUseRate,
) {
    val rateAmountLabelText = stringResource(MessageIds.rateAmountLabel)
    lineItem(
        labelText = rateAmountLabelText,
        utilityResource = utilityResource,
        content = {
            Text(
                text = rate.currentRate.price.formatted(moneyFormatOption),
                color = CoralTheme.colors.textPrimary,
            )
        },
    )
    val startTimeLabelText = stringResource(MessageIds.startTimeLabel)
    lineItem(
        labelText = startTimeLabelText,
        utilityResource = utilityResource,
        content = { highlightedLocalTime(rate.currentRate.period.start as TimeOfDay) },
    )
    val endTimeLabelText = stringResource(MessageIds.endTimeLabel)
    lineItem(
        labelText = endTimeLabelText,
        utilityResource = utilityResource,
        content = { highlightedLocalTime(rate.currentRate.period.endInclusive as TimeOfDay) },
    )
}

@Composable
private fun highlightedLocalTime(time: TimeOfDay) {
    val formattedTimeAsString = formatLocalTime(
        time = time,
        dateFormatOptions = DateFormatOptions.DateStyle.Short,
    )
    val timeToShowWithSpans =
        buildAnnotatedString {
            append(formattedTimeAsString)
            // Apply the base style to the entire text
            addStyle(
                CoralTheme.typography.bodyMedium.toSpanStyle(),
                0,
                formattedTimeAsString.length,
            )
            // Apply another style to the non-numerical characters found
            val firstGroup = nonDigitPattern.find(formattedTimeAsString)?.groups?.get(0)
            // Only the first non-digit run is restyled. A time with no such characters, such as
            // "21:30", keeps only the base style.
            if (firstGroup != null) {
                addStyle(
                    CoralTheme.typography.labelSmall.toSpanStyle(),
                    firstGroup.range.first,
                    firstGroup.range.last + 1,
                )
            }
        }
    Text(
        text = timeToShowWithSpans,
        color = CoralTheme.colors.textPrimary,
    )
}
