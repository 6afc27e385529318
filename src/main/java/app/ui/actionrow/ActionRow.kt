package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Content displayed in the leading slot of an action row.
 */
sealed class LeadingSlot {
    /**
     * A local drawable icon with a tint.
     *
     * @property icon Drawable resource identifier
     * @property tint Tint color applied to the icon
     */
    data class Icon(
        val icon: Int,
        val tint: Color,
    ) : LeadingSlot()
}

/**
 * A single tappable row outside a menu: [text], an optional [leadingSlot] and the [trailingSlot],
 * drawn as an [ActionRowMenuItem].
 */
@Composable
fun ActionRow(
    text: String,
    modifier: Modifier = Modifier,
    leadingSlot: LeadingSlot? = null,
    trailingSlot: TrailingSlot? = TrailingSlot.navigationChevron(),
    onClick: () -> Unit,
) {
    ActionRowMenuItem(
        text = text,
        modifier = modifier,
        leadingIcon = when (leadingSlot) {
            is LeadingSlot.Icon -> Icon.LocalIcon(leadingSlot.icon, leadingSlot.tint)
            null -> null
        },
        trailingIcon = trailingSlot,
        onClick = onClick,
    )
}
