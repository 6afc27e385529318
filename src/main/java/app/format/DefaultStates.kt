package app.format

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Screen-wide states the Coral components read. defaultState is true while the signed-in session
 * is masquerading as a customer; with no provider it is false.
 */
object DefaultStates {
    val defaultState: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
}
