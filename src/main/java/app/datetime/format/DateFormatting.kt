package app.datetime.format

import androidx.compose.runtime.Composable
import datetimeformat.DateFormatOptions
import datetimeformat.FormatLocale
import datetimeformat.toJavaLocale
import java.util.Locale
import kotlinx.datetime.LocalDate

/**
 * The date styles of [datetimeformat.DateFormatOptions], by the names the screens use.
 */
object DateFormatting {
    object DateStyle {
        val Full: DateFormatOptions.DateStyle = DateFormatOptions.DateStyle.Full
        val Long: DateFormatOptions.DateStyle = DateFormatOptions.DateStyle.Long
        val Medium: DateFormatOptions.DateStyle = DateFormatOptions.DateStyle.Medium
        val Short: DateFormatOptions.DateStyle = DateFormatOptions.DateStyle.Short
    }
}

/**
 * The locale the app formats text in.
 */
object AppLocale

/** The app's current locale: the device's. */
@Composable
fun AppLocale.current(): Locale = FormatLocale.Device.toJavaLocale()

/** The date in the given style, in the device locale. */
@Composable
fun formatLocalDate(
    localDate: LocalDate,
    dateStyle: DateFormatOptions = DateFormatting.DateStyle.Full,
): String = datetimeformat.formatLocalDate(date = localDate, dateFormatOptions = dateStyle)
