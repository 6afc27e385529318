package app.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.roundedRectangularButton

/** The main button of a button screen: the app's rounded rectangular button labelled [text]. */
@Composable
fun ButtonScreenButton(
    modifier: Modifier = Modifier,
    text: String,
    size: ButtonSize,
    onClick: () -> Unit,
) = roundedRectangularButton(modifier = modifier, text = text, size = size, onClick = onClick)
