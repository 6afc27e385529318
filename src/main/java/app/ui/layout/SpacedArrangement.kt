package app.ui.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

/** Places children [space] apart, usable both across and down. */
fun spacedArrangement(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
