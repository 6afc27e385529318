package coral.theme

import androidx.compose.runtime.Composable

/** The size class of the current window; see [screenWidthSize]. */
@Composable
public fun currentWindowSize(): WindowSize = screenWidthSize()
