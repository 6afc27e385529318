package app.time

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Instant

/**
 * Sets [now] to the current time once every [interval] while the caller stays in composition.
 */
@Composable
fun TickingClockEffect(now: MutableState<Instant>, interval: Duration) {
    LaunchedEffect(now, interval) {
        while (true) {
            delay(interval)
            now.value = Clock.System.now()
        }
    }
}
