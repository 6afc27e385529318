/*
 * Renders a rewards history section title for a given date. The date is formatted in the short
 * date style, placed into a localized string resource and drawn in the theme's subtitle colour.
 */
package nordevio

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import datetime.LocalDate
import datetimeformat.DateFormatOptions
import datetimeformat.formatLocalDate

@Composable
fun RewardsHistoryHeader(
    date: LocalDate,
    modifier: Modifier
) {
    // The formatted text becomes the only format argument of the header string resource.
    val localDate = formatLocalDate(date = date, dateFormatOptions = DateFormatOptions.DateStyle.Short)
    val content = stringResource(R.string.rewards_history_header, localDate)
    Text(
        text = content,
        modifier = modifier.padding(
            horizontal = 20.dp,
            vertical = 8.dp
        ),
        color = CoralTheme.colors.subtitle,
        style = CoralTheme.typography.title
    )
}
