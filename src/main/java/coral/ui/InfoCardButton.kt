/*
 * Groups a button's label, click action, background and text colours.
 */
package coral.ui

import androidx.compose.ui.graphics.Color

data class InfoCardButton(
    val text: String,
    val onClick: () -> Unit,
    val backgroundColor: Color,
    val textColor: Color
)
