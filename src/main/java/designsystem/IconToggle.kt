package designsystem

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * An icon button that shows [checkedIcon] while [checked] and [uncheckedIcon] otherwise; a tap
 * calls [onCheckedChange] with the opposite of [checked].
 */
@Composable
fun IconToggle(
    modifier: Modifier = Modifier,
    checked: Boolean,
    @DrawableRes checkedIcon: Int,
    @DrawableRes uncheckedIcon: Int,
    contentDescription: String? = null,
    onCheckedChange: (Boolean) -> Unit,
) {
    IconToggleButton(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier) {
        Icon(
            painter = painterResource(if (checked) checkedIcon else uncheckedIcon),
            contentDescription = contentDescription,
            tint = Color.Unspecified,
        )
    }
}
