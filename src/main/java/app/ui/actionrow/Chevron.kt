package app.ui.actionrow

import androidx.compose.runtime.Composable

/** The trailing chevron of a row that opens something: the navigation chevron. */
@Composable
fun TrailingSlot.Companion.chevron(): TrailingSlot = navigationChevron()
