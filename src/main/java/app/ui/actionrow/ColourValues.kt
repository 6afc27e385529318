/*
 * Pairs a container colour with the colour of content drawn on it.
 */
package app.ui.actionrow

import androidx.compose.ui.graphics.Color

interface ColourValues {

    val containerColour: Color

    val contentColour: Color
}
