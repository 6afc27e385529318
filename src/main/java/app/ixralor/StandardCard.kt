package app.ixralor

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import coral.theme.CoralTheme
import app.modifiers.appendIf

private val EmptyClick: () -> Unit = {}

/**
 * A Material card that can be clicked.
 *
 * @param modifier Modifier to apply to card.
 * @param border stroke width and color, or null for no border.
 * @param onClick Action to perform if the card is clicked.
 * @param containerColor color of the card's container.
 * @param shape A shape for this card, see [Shape]
 * @param enabled if false, the card contents are dimmed to 50% opacity.
 * @param interactionSource interaction source used for the card's indication.
 * @param content content to be displayed.
 */
@Composable
fun StandardCard(
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    onClick: () -> Unit = EmptyClick,
    containerColor: Color = CoralTheme.colors.surface,
    shape: Shape = CoralTheme.shapes.medium,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit,
) {
    val emptyClick: () -> Unit = EmptyClick
    // No indication is drawn only when onClick is the same lambda instance as emptyClick, since
    // lambdas are compared by identity.
    val indication = if (onClick == emptyClick) {
        null
    } else {
        LocalIndication.current
    }
    Card(
        onClick = onClick,
        interactionSource = interactionSource,
        modifier = modifier
            .indication(interactionSource, indication)
            .appendIf(!enabled) {
                // Card gets no enabled flag, so a disabled card still receives clicks. Only the
                // look changes, and the alpha dims the container and border too, not just the
                // contents.
                alpha(0.5f)
            },
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
            contentColor = CoralTheme.colors.onSurface,
        ),
        border = border,
    ) {
        content()
    }
}

/**
 * A Material card that has no click behavior.
 *
 * @param modifier Modifier to apply to card.
 * @param border stroke width and color, or null for no border.
 * @param containerColor color of the card's container.
 * @param shape A shape for this card, see [Shape]
 * @param enabled if false, the card contents are dimmed to 50% opacity.
 * @param content content to be displayed.
 */
@Composable
fun StandardCard(
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    containerColor: Color = CoralTheme.colors.surface,
    shape: Shape = CoralTheme.shapes.medium,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    // This overload uses the Card without onClick, so it has no click handling and no indication.
    Card(
        modifier = modifier.appendIf(!enabled) { alpha(0.5f) },
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
            contentColor = CoralTheme.colors.onSurface,
        ),
        border = border,
    ) {
        content()
    }
}
