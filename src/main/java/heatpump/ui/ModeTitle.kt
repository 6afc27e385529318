package heatpump.ui

import androidx.compose.runtime.Composable
import heatpump.domain.ModeSelection

/** The toggle's title as shown to the user; see [title]. */
val ModeSelection.OperationModeToggle.modeTitle: String
    @Composable get() = title()
