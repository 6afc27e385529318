/*
 * Each gesture starts a repeater coroutine that reports the press and runs onPress on a schedule,
 * then waits for the finger to lift or the gesture to cancel. It stops the repeater and reports
 * Release or Cancel for the same Press.
 */
package app.modifiers

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs [onPress] once when the element is pressed and, while the press is held past the long
 * press timeout, again every [repeatIntervalMillis]. The press is reported to [interactionSource]
 * so the element shows its pressed state.
 */
fun Modifier.repeatedPressInterceptor(
    interactionSource: MutableInteractionSource,
    onPress: () -> Unit,
    repeatIntervalMillis: Long,
): Modifier = composed {
    // The handler restarts only when the interaction source or interval changes, so the latest
    // onPress is read through this state.
    val currentOnPress by rememberUpdatedState(onPress)
    pointerInput(interactionSource, repeatIntervalMillis) {
        coroutineScope {
            awaitEachGesture {
                // The press starts even when another handler has already consumed the down event.
                val down = awaitFirstDown(requireUnconsumed = false)
                val press = PressInteraction.Press(down.position)
                val repeater = launch {
                    interactionSource.emit(press)
                    currentOnPress()
                    // With a 500 ms timeout and a 100 ms interval, onPress runs at 0, 500, 600,
                    // 700 ms and so on.
                    delay(viewConfiguration.longPressTimeoutMillis)
                    while (isActive) {
                        currentOnPress()
                        delay(repeatIntervalMillis)
                    }
                }
                val up = waitForUpOrCancellation()
                // Stopping the repeater first means onPress never runs after the finger lifts.
                repeater.cancel()
                // Emitting is launched so the loop is free to take the next gesture at once.
                launch {
                    interactionSource.emit(
                        if (up != null) PressInteraction.Release(press) else PressInteraction.Cancel(press)
                    )
                }
            }
        }
    }
}
