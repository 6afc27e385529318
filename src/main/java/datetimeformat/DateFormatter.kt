/*
 * Turns kotlinx.datetime dates, times and weekdays into text by converting each to its java.time
 * counterpart and passing it to a java.time formatter. Each format function picks its formatter
 * from the DateFormatOptions variant: a CustomPattern goes through ofPattern, and a DateStyle goes
 * through the localized factory for that value type. The locale comes from FormatLocale through
 * toJavaLocale, which reads the Compose configuration for Device. That read is why every function
 * here is @Composable and runs only inside composition. LocalDateText is the one function that
 * emits UI, feeding formatLocalDate's string into Text.
 */
package datetimeformat

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle as ComposeTextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.toJavaDayOfWeek
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toJavaLocalTime

@Composable
public fun LocalDateText(
    date: LocalDate,
    modifier: Modifier = Modifier,
    dateFormatOptions: DateFormatOptions = DateFormatOptions.DateStyle.Full,
    formatLocale: FormatLocale = FormatLocale.Device,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: ComposeTextStyle = LocalTextStyle.current
) {
    // The string is recomputed on recomposition, and with Device it follows locale changes because
    // the configuration read inside subscribes this composable to them.
    val dateStr = formatLocalDate(date, dateFormatOptions, formatLocale);

    // Every styling parameter is forwarded unchanged, so this behaves exactly like Text given the
    // computed string.
    Text(
        dateStr,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = style
    )
}

/**
 * Gives the weekday's localized name; with an English locale, Monday becomes "Monday" under
 * TextStyle.FULL and "Mon" under TextStyle.SHORT.
 */
@Composable
public fun DayOfWeek.format(
    textStyle: TextStyle,
    formatLocale: FormatLocale = FormatLocale.Device
): String {
    return toJavaDayOfWeek().getDisplayName(textStyle, formatLocale.toJavaLocale())
}

@Composable
public fun formatLocalDate(
    date: LocalDate,
    dateFormatOptions: DateFormatOptions = DateFormatOptions.DateStyle.Full,
    formatLocale: FormatLocale = FormatLocale.Device
): String {
    // ofPattern takes the locale at construction, while the localized branch attaches it with
    // withLocale, so in both branches month and weekday names come out in that locale. An invalid
    // pattern throws IllegalArgumentException from ofPattern. Pattern letters for hours or minutes
    // make format throw, since a LocalDate has no time fields.
    return when (dateFormatOptions) {
        is DateFormatOptions.CustomPattern -> DateTimeFormatter
            .ofPattern(dateFormatOptions.pattern, formatLocale.toJavaLocale())
            .format(date.toJavaLocalDate())

        is DateFormatOptions.DateStyle -> DateTimeFormatter
            .ofLocalizedDate(dateFormatOptions.dateStyle)
            .withLocale(formatLocale.toJavaLocale())
            .format(date.toJavaLocalDate())
    }
}

@Composable
public fun formatLocalDateTime(
    dateTime: LocalDateTime,
    dateFormatOptions: DateFormatOptions = DateFormatOptions.DateStyle.Full,
    formatLocale: FormatLocale = FormatLocale.Device
): String {
    // The DateStyle branch reads both dateStyle and timeStyle, so the two halves can differ in
    // length, such as a long date followed by a short time.
    return when (dateFormatOptions) {
        is DateFormatOptions.CustomPattern -> DateTimeFormatter
            .ofPattern(dateFormatOptions.pattern, formatLocale.toJavaLocale())
            .format(dateTime.toJavaLocalDateTime())

        is DateFormatOptions.DateStyle -> DateTimeFormatter
            .ofLocalizedDateTime(dateFormatOptions.dateStyle, dateFormatOptions.timeStyle)
            .withLocale(formatLocale.toJavaLocale())
            .format(dateTime.toJavaLocalDateTime())
    }
}

@Composable
public fun formatLocalTime(
    time: LocalTime,
    dateFormatOptions: DateFormatOptions = DateFormatOptions.DateStyle.Full,
    formatLocale: FormatLocale = FormatLocale.Device
): String {
    // Only timeStyle is read here, and any date part of the options has no effect on a bare time.
    return when(dateFormatOptions) {
        is DateFormatOptions.CustomPattern -> DateTimeFormatter
            .ofPattern(dateFormatOptions.pattern, formatLocale.toJavaLocale())
            .format(time.toJavaLocalTime())

        is DateFormatOptions.DateStyle -> DateTimeFormatter
            .ofLocalizedTime(dateFormatOptions.timeStyle)
            .withLocale(formatLocale.toJavaLocale())
            .format(time.toJavaLocalTime())
    }
}

/**
 * Custom returns its stored Locale as is, while Device is resolved anew on each call from the
 * current configuration.
 */
@Composable
public fun FormatLocale.toJavaLocale(): Locale = when (this) {
    // Only the first, most preferred entry of the configured locale list is used, and the !! turns
    // a null entry into a NullPointerException.
    FormatLocale.Device -> LocalConfiguration.current.locales[0]!!
    is FormatLocale.Custom -> locale
}

/** Same as [FormatLocale.toJavaLocale], for callers that pass the locale as an argument. */
@Composable
@JvmName("toJavaLocaleOf")
public fun toJavaLocale(formatLocale: FormatLocale): Locale = formatLocale.toJavaLocale()
