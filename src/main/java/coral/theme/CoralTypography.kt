package coral.theme

import androidx.compose.ui.text.TextStyle

/**
 * All fourteen styles are required, with no defaults, unlike the color classes.
 */
data class CoralTypography(
    val hero1: TextStyle,
    val heading1: TextStyle,
    val heading2: TextStyle,
    val title1: TextStyle,
    val title2: TextStyle,
    val title3: TextStyle,
    val title4: TextStyle,
    val title5: TextStyle,
    val title6: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val caption1: TextStyle,
    val caption2: TextStyle,
    val tabular: TextStyle,

)
