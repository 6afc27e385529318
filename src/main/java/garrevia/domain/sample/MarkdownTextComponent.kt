package garrevia.domain.sample

import garrevia.domain.Component

/**
 * Builds a markdown text component for the sample screens. The fourth parameter marks the text as
 * highlighted; without an alignment the text is start-aligned, as the screen mapper does.
 */
fun MarkdownTextComponent(
    id: String,
    markdown: String,
    textStyle: Component.TextStyle,
    isHighlighted: Boolean = false,
    alignment: Component.Alignment = Component.Alignment.Start,
): Component.MarkdownText =
    Component.MarkdownText(id = id, value = markdown, style = textStyle, highlight = isHighlighted, alignment = alignment)
