package coral.text

/** The text style of the Coral typography scale (CoralTheme.typography). */
typealias TextStyle3 = androidx.compose.ui.text.TextStyle
