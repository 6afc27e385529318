package app.ui.actionrow

import androidx.compose.runtime.Composable

/** The usual trailing slot of a menu row that opens something: the navigation chevron. */
@Composable
fun TrailingSlot.Companion.standard(): TrailingSlot = navigationChevron()
