@file:OptIn(kotlin.time.ExperimentalTime::class)

package date

import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

/** Today's date in [timeZone], by this clock. */
fun kotlin.time.Clock.today(timeZone: TimeZone): LocalDate = todayIn(timeZone)
