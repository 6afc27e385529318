package datetimeformat

import androidx.compose.runtime.Composable
import kotlinx.datetime.LocalTime

/** [localTime] as text in [dateStyle]; see [formatLocalTime]. */
@Composable
fun formatTime(localTime: LocalTime, dateStyle: DateFormatOptions): String = formatLocalTime(localTime, dateStyle)
