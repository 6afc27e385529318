/*
 * Each function converts one backend style value to its Compose or Coral counterpart by calling
 * the matching extension in CyvoNexElementParamExtensions, so the screens never call those
 * extensions themselves.
 */
package garrevia.ui.mapper

import Lh.CyvoNexElementParamExtensions
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.ButtonVariant
import garrevia.domain.ButtonColor
import garrevia.domain.Component

/**
 * Maps the backend component styles onto the Coral theme, through CyvoNexElementParamExtensions.
 */
object BackendStyleMapper {
    /**
     * Composable, so it can only be called during composition, such as from TextItem.
     */
    @Composable
    fun toComposeTextStyle(style: Component.TextStyle): TextStyle =
        with(CyvoNexElementParamExtensions) { style.toTextStyle() }

    /**
     * This is the only function here that is not composable, so it can also be called outside
     * composition.
     */
    fun toComposeTextAlign(alignment: Component.Alignment): TextAlign =
        with(CyvoNexElementParamExtensions) { alignment.toTextAlign() }

    /**
     * Maps the filled, outlined or text drawing of a rectangular button to a Coral variant.
     */
    @Composable
    fun mapToCoralStyle(variant: Component.RectangularButton.ButtonVariant): ButtonVariant =
        with(CyvoNexElementParamExtensions) { variant.buttonVariant() }

    /**
     * Maps a button colour to the Coral button colours; the result is a ButtonStyle2.
     */
    @Composable
    fun mapToCoralColor(color: ButtonColor): ButtonStyle2 =
        with(CyvoNexElementParamExtensions) { color.buttonColors() }
}
