package billing.summary

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import datetimeformat.DateFormatOptions
import datetimeformat.formatDate
import kotlinx.datetime.LocalDate

/** Heads the billing history items of one day; a null date gives an empty header. */
@Composable
internal fun BillingDateHeader(date: LocalDate?) {
    val text = date?.let { formatDate(it, DateFormatOptions.CustomPattern("dd MMM yyyy")) } ?: ""

    Text(
        text = text,
        modifier = Modifier.padding(8.dp),
        style = CoralTheme.typography.caption1
    )
}
