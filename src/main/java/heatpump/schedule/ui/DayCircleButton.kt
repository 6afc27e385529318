/*
 * Renders one weekday as a 48dp circular toggle, labelled with the first character of its short
 * localized name. Outside copy mode it picks the day being viewed. In copy mode it marks days to
 * copy to, and the source day is disabled and ringed with a primary-colored border. The disabled
 * colors equal the selected colors, so the source day still looks chosen.
 */
package heatpump.schedule.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilledIconToggleButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import datetimeformat.formatDayOfWeek
import kotlinx.datetime.DayOfWeek
import java.time.format.TextStyle

@Composable
fun DayCircleButton(
    selectedDay: DayOfWeek,
    day: DayOfWeek,
    isCopySelected: Boolean,
    isCopyMode: Boolean,
    onDaySelected: (DayOfWeek) -> Unit,
    onDayToCopyToSelected: (DayOfWeek) -> Unit,
    colors: DayCircleButtonColors,
) {
    // Despite the name, this is the checked state: true for the viewed day or any copy target,
    // e.g. selectedDay Monday, day Tuesday, isCopySelected true gives a checked Tuesday.
    val isEnabled = selectedDay == day || isCopySelected
    FilledIconToggleButton(
        checked = isEnabled,
        onCheckedChange = {
            if (isCopyMode) {
                // The new checked value from the toggle is ignored; the caller only learns which
                // day was tapped and decides the resulting state itself.
                onDayToCopyToSelected(day)
            } else {
                onDaySelected(day)
            }
        },
        modifier =
            Modifier.size(48.dp)
                .let {
                    // Same condition as enabled below, so the border appears exactly on the
                    // disabled source day in copy mode.
                    if (!isCopyMode || selectedDay != day) {
                        it
                    } else {
                        it.border(
                            BorderStroke(2.dp, CoralTheme.colors.primary),
                            CircleShape,
                        )
                    }
                },
        enabled = !isCopyMode || selectedDay != day,
        shape = CircleShape,
        colors = IconButtonDefaults.filledIconToggleButtonColors(
            containerColor = colors.unselectedContainerColor,
            contentColor = colors.unselectedContentColor,
            disabledContainerColor = colors.selectedContainerColor,
            disabledContentColor = colors.selectedContentColor,
            checkedContainerColor = colors.selectedContainerColor,
            checkedContentColor = colors.selectedContentColor,
        ),
    ) {
        DayCircleLabel(day = day)
    }
}

@Composable
private fun DayCircleLabel(day: DayOfWeek) {
    // Only the first character is kept, so in English Tuesday and Thursday both show "T", and
    // Saturday and Sunday both show "S".
    val label =
        formatDayOfWeek(dayOfWeek = day, style = TextStyle.SHORT)
            .first()
            .toString()
    Text(
        text = label,
        style = CoralTheme.typography.label,
    )
}
