package app.ui.text

import androidx.compose.runtime.Composable
import app.text.TextValue

/** The text the value stands for. */
@Composable
fun TextValue.asString(): String = when (this) {
    is TextValue.Raw -> value
}
