package heatpump.schedule.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.schedule.CopyState
import kotlinx.datetime.DayOfWeek

/**
 * The week's days as one row of [DayCircleButton]s, Monday first. [dayOfWeek] is the day shown;
 * while a copy is being set up ([scheduleCopyState] Active) a tap picks a day to copy to, and the
 * days already picked are checked.
 */
@Composable
fun DaySelector(
    dayOfWeek: DayOfWeek,
    scheduleCopyState: CopyState,
    onDaySelected: (DayOfWeek) -> Unit,
    onDayToCopyToSelected: (DayOfWeek) -> Unit,
    colors: DayCircleButtonColors,
    modifier: Modifier = Modifier,
) {
    val daysToCopyTo = (scheduleCopyState as? CopyState.Active)?.daysToCopyTo.orEmpty()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        DayOfWeek.values().forEach { day ->
            DayCircleButton(
                selectedDay = dayOfWeek,
                day = day,
                isCopySelected = day in daysToCopyTo,
                isCopyMode = scheduleCopyState is CopyState.Active,
                onDaySelected = onDaySelected,
                onDayToCopyToSelected = onDayToCopyToSelected,
                colors = colors,
            )
        }
    }
}
