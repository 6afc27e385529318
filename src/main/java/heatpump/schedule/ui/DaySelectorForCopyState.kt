package heatpump.schedule.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.schedule.CopyState
import kotlinx.datetime.DayOfWeek

/**
 * One round button a day of the week, Monday first. Out of copy mode a tap selects the day; while a copy is
 * being set up ([CopyState.Active]) a tap toggles the day as a copy target and the targets show as selected.
 */
@Composable
fun DaySelector(
    modifier: Modifier = Modifier,
    dayOfWeek: DayOfWeek,
    copyState: CopyState,
    colors: DaySelectorColors,
    onDaySelected: (DayOfWeek) -> Unit,
    onCopyDayToggled: (DayOfWeek) -> Unit,
) {
    val daysToCopyTo = (copyState as? CopyState.Active)?.daysToCopyTo.orEmpty()
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceEvenly) {
        DayOfWeek.entries.forEach { day ->
            DayCircleButton(
                selectedDay = dayOfWeek,
                day = day,
                isCopySelected = day in daysToCopyTo,
                isCopyMode = copyState is CopyState.Active,
                onDaySelected = onDaySelected,
                onDayToCopyToSelected = onCopyDayToggled,
                colors = colors,
            )
        }
    }
}
