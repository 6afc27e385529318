package app.ui.actionrow

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** The padding around a button's content for its [size], the same as the pill button's. */
fun buttonContentPadding(size: ButtonSize): PaddingValues = when (size) {
    ButtonSize.Large -> PaddingValues(horizontal = 20.dp, vertical = 14.dp)
    ButtonSize.Regular -> PaddingValues(horizontal = 16.dp, vertical = 12.dp)
    ButtonSize.Small -> PaddingValues(horizontal = 12.dp, vertical = 8.dp)
    ButtonSize.Mini -> PaddingValues(horizontal = 8.dp, vertical = 4.dp)
}
