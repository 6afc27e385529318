package app.format

import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The screen-wide flags the Coral components read. defaultState is the flag of
 * [getDefaultState]: true while the session is masquerading as a customer, false with no
 * provider.
 */
object DefaultStates {
    val defaultState: ProvidableCompositionLocal<Boolean>
        get() = getDefaultState()
}
