package datetimeformat

import androidx.compose.runtime.Stable
import java.time.format.FormatStyle

/**
 * How a date or time is written: in one of the locale's own styles, or by a fixed pattern.
 */
@Stable
public sealed class DateFormatOptions {

    /**
     * A java.time pattern such as "dd MMM yyyy", written with the locale's names for days and
     * months.
     */
    public data class CustomPattern(public val pattern: String) : DateFormatOptions()

    /**
     * One of the locale's styles, for the date part and for the time part.
     */
    public sealed class DateStyle(
        public val dateStyle: FormatStyle,
        public val timeStyle: FormatStyle,
    ) : DateFormatOptions() {
        public data object Full : DateStyle(FormatStyle.FULL, FormatStyle.FULL)
        public data object Long : DateStyle(FormatStyle.LONG, FormatStyle.LONG)
        public data object Medium : DateStyle(FormatStyle.MEDIUM, FormatStyle.MEDIUM)
        public data object Short : DateStyle(FormatStyle.SHORT, FormatStyle.SHORT)
    }
}
