package garrevia.domain.sample

import garrevia.domain.Component

/**
 * Builds a plain text component for the sample screens. Without an alignment the text is
 * start-aligned, as the screen mapper does for text sent without one; sample text is never
 * highlighted.
 */
fun TextComponent(
    id: String,
    text: String,
    textStyle: Component.TextStyle,
    alignment: Component.Alignment = Component.Alignment.Start,
): Component.Text =
    Component.Text(id = id, value = text, style = textStyle, highlight = false, alignment = alignment)
