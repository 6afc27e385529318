/*
 * Keeps a MutableState<Instant> refreshed from composition: a remembered suspend loop writes
 * Clock.System.now() every duration milliseconds, and LaunchedEffect runs it while the caller
 * stays composed.
 */
package app.modifiers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

@Composable
fun MutableState<Instant>.UpdateTime(duration: Long) {
    // Keyed on this state and the duration, so changing either builds a new lambda, which restarts
    // the effect keyed on it.
    val timeUpdated = remember<suspend CoroutineScope.() -> Unit>(this, duration) {
        {
            // wait one interval before the first update
            delay(duration)
            while (true) {
                this@UpdateTime.value = Clock.System.now()
                delay(duration)
            }
        }
    }

    LaunchedEffect(timeUpdated, timeUpdated)
}
