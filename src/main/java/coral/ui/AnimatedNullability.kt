package coral.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * A composable function that animates the visibility of its content based on its nullability.
 *
 * This function uses [AnimatedVisibility] to smoothly transition the visibility of the content
 * when the input [value] changes from null to non-null or vice versa.
 *
 * @param T The type of the nullable object.
 * @param value The nullable object that determines the visibility of the content.
 * If non-null, the content will be visible; if null, the content will be hidden.
 * @param modifier An optional [Modifier] to apply to the animated visibility composable.
 * @param enter An optional [EnterTransition] to control the enter animation when the object becomes non-null.
 * @param exit An optional [ExitTransition] to control the exit animation when the object becomes null.
 * @param label An optional label for the animation.
 * @param content A composable function that defines the content to be displayed.
 * It will only be called when [value] is non-null. The scope of this function is [AnimatedVisibilityScope].
 */
@Composable
fun <T> animatedNullability(
    value: T?,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn(),
    exit: ExitTransition = fadeOut(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.(T) -> Unit
) {
    // Visibility tracks only null versus non-null. A change from one non-null value to another
    // stays visible and recomposes content without any transition.
    val lastValue = remember { mutableStateOf(value) }
    if (value != null) lastValue.value = value
    AnimatedVisibility(
        visible = value != null,
        modifier = modifier,
        enter = enter,
        exit = exit,
        label = label
    ) {
        // AnimatedVisibility keeps composing this block while the exit animation runs. By then
        // value is already null, so the last non-null value is shown for that phase. The check
        // also smart-casts T? to T.
        val shown = lastValue.value
        if (shown != null) {
            content(shown)
        }
    }
}
