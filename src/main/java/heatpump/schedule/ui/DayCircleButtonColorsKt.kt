package heatpump.schedule.ui

import androidx.compose.ui.graphics.Color

// The toggle button's colour roles, read from the highlighted (selected) and non-highlighted
// colours.

val DayCircleButtonColors.selectedContainerColor: Color get() = highlightedBackgroundColor
val DayCircleButtonColors.selectedContentColor: Color get() = highlightedTextColor
val DayCircleButtonColors.unselectedContainerColor: Color get() = nonHighlightedBackgroundColor
val DayCircleButtonColors.unselectedContentColor: Color get() = nonHighlightedTextColor
