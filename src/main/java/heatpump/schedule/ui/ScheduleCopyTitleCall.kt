package heatpump.schedule.ui

import androidx.compose.runtime.Composable
import kotlinx.datetime.DayOfWeek

/** The copy title ([ScheduleCopyTitle]) for the day being copied, by the name the schedules screen uses. */
@Composable
fun scheduleCopyTitle(selectedDayOfWeek: DayOfWeek) = ScheduleCopyTitle(selectedDayOfWeek)
