package animation

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable

/**
 * Shows [content] and animates between its two renderings whenever [isVisible] flips; the content
 * reads the same flag to pick what it draws.
 */
@Composable
fun AnimatedSwitch(
    isVisible: Boolean,
    content: @Composable () -> Unit,
) {
    AnimatedContent(targetState = isVisible, label = "AnimatedSwitch") {
        content()
    }
}
