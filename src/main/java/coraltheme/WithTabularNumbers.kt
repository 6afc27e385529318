package coraltheme

import androidx.compose.ui.text.TextStyle

/**
 * [style] with tabular (fixed-width) digits, so numbers line up in columns.
 */
fun withTabularNumbers(style: TextStyle): TextStyle = style.copy(fontFeatureSettings = "tnum")
