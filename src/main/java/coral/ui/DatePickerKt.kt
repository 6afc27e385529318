/*
 * Builds a date navigation row: a previous button, a caller-supplied period slot, then a next
 * button. Each button records the step direction in remembered state before calling the caller's
 * callback. That direction is handed to the slot, so the slot can react to which way the period
 * moved. Whether each button shows is decided entirely by the caller's flags.
 */
package coral.ui

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coral.icons.IconRes

/**
 * The direction state starts false and changes only on button clicks. Changing the visibility
 * flags never resets it.
 */
@Composable
fun DatePicker(
    modifier: Modifier = Modifier,
    nextVisible: Boolean,
    previousVisible: Boolean,
    previousIcon: Int = IconRes.datePickerPrevious,
    nextIcon: Int = IconRes.datePickerNext,
    onTimePeriodIncrement: () -> Unit,
    onTimePeriodDecrement: () -> Unit,
    timePeriodSlot: @Composable RowScope.(Boolean) -> Unit,
) {
    // true after stepping forward, false after stepping back
    var expanded by remember { mutableStateOf(false) }
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.fillMaxWidth()
    ) {
        // The minimum 48 dp box stays in place while the button is hidden, so SpaceBetween keeps
        // the slot in the same position.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.sizeIn(minWidth = 48.dp, minHeight = 48.dp)
        ) {
            // The button animates in and out with previousVisible and cannot be clicked while
            // hidden.
            androidx.compose.animation.AnimatedVisibility(visible = previousVisible) {
                DatePickerButton(
                    icon = previousIcon,
                    onClick = {
                        expanded = false
                        onTimePeriodDecrement()
                    },
                    contentDescription = "Previous"
                )
            }
        }
        // The slot gets true only if the most recent click was next. It gets false before any
        // click and after a previous click.
        timePeriodSlot(expanded)
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.sizeIn(minWidth = 48.dp, minHeight = 48.dp)
        ) {
            androidx.compose.animation.AnimatedVisibility(visible = nextVisible) {
                DatePickerButton(
                    icon = nextIcon,
                    onClick = {
                        expanded = true
                        onTimePeriodIncrement()
                    },
                    contentDescription = "Next"
                )
            }
        }
    }
}

/**
 * The icon must be a drawable resource id, because painterResource loads it. The description is
 * passed to Icon for accessibility.
 */
@Composable
fun DatePickerButton(
    @DrawableRes icon: Int,
    contentDescription: String,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = contentDescription,
        )
    }
}
