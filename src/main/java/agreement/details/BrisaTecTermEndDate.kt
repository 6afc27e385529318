/*
 * Adds a labeled line item that shows a term end date in medium date style, and shows nothing when
 * no date is given.
 */
package agreement.details

import androidx.compose.ui.res.stringResource
import agreement.MessageIds
import datetimeformat.DateFormatOptions
import datetimeformat.LocalDateText
import coral.theme.CoralTheme
import dm.LocalDate
import utility.consumption.UtilityResource
import androidx.compose.runtime.Composable

@Composable
fun termEndDate(utilityResource: UtilityResource, termEndDate: LocalDate?) =
    termEndDate?.let {
        lineItem(
            labelText = stringResource(MessageIds.termEndDateLabel),
            utilityResource = utilityResource,
            content = {
                LocalDateText(
                    date = termEndDate,
                    dateFormatOptions = DateFormatOptions.DateStyle.Medium,
                    style = CoralTheme.typography.bodyMedium,
                )
            },
        )
    }
