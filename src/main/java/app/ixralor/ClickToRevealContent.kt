/*
 * Shows a tappable default composable that swaps to a second composable for a set time and then
 * swaps back. One remembered boolean drives this: a click sets it to true, a timed coroutine
 * resets it to false, and AnimatedContent animates between the two states.
 */
package app.ixralor

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

@Composable
fun ClickToRevealContent(
    defaultContent: @Composable () -> Unit,
    contentToReveal: @Composable () -> Unit,
    revealDelay: Duration = 2.seconds,
) {
    var revealed by remember { mutableStateOf(false) }

    // The effect only exists while revealed is true, so it leaves composition on reset and
    // re-enters on the next click. Each reveal therefore gets a fresh timer, keyed on Unit,
    // running for revealDelay (2 seconds by default).
    if (revealed) {
        // Hide the revealed content again once the delay has passed
        LaunchedEffect(
            Unit,
            block = {
                delay(revealDelay)
                revealed = false
            },
        )
    }

    AnimatedContent(
        targetState = revealed,
        label = "",
    ) { revealedState ->
        if (revealedState) {
            contentToReveal()
        } else {
            // Only the default branch is clickable, so tapping the revealed content does nothing
            // and only the timer brings the default back.
            Box(
                modifier =
                Modifier
                    .clickable {
                        revealed = true
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                defaultContent()
            }
        }
    }
}
