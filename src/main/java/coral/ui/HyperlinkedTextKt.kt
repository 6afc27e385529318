/*
 * Renders one clickable line: an optional plain-coloured prefix and suffix around an underlined,
 * link-coloured text. The callback runs when a tap lands on the tagged span. The annotated string
 * is built first, and then ClickableText maps each tap offset back to the string annotations that
 * carry the given tag.
 */
package coral.ui

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import coral.theme.CoralTheme

@Composable
fun HyperlinkedText(
    prefix: String = "",
    hyperlinkedText: String,
    hyperlinkAnnotationTag: String,
    suffix: String = "",
    style: TextStyle = CoralTheme.typography.body,
    onHyperlinkClicked: () -> Unit
) {
    val annotatedHyperlink = buildAnnotatedString {
        if (prefix.isNotEmpty()) {
            withStyle(
                style = SpanStyle(
                    color = CoralTheme.colors.bodyText
                )
            ) {
                // The trailing space separates the prefix from the link. An empty prefix adds
                // nothing, so the text then starts at the link.
                append("$prefix ")
            }
        }
        // The annotation stays open until the final pop(), so it also covers the suffix.
        pushStringAnnotation(
            tag = hyperlinkAnnotationTag,
            annotation = hyperlinkedText
        )
        withStyle(
            style = SpanStyle(
                color = CoralTheme.colors.linkText,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(hyperlinkedText)
        }
        if (suffix.isNotEmpty()) {
            withStyle(
                style = SpanStyle(
                    color = CoralTheme.colors.bodyText
                )
            ) {
                append(" $suffix")
            }
        }
        pop()
    }
    // Only the presence of an annotation at the tapped offset matters, not its value. With prefix
    // "Read" and link "terms", offsets 0 to 4 hit no annotation and do nothing.
    ClickableText(
        text = annotatedHyperlink,
        style = style,
        onClick = {
            annotatedHyperlink
                .getStringAnnotations(
                    tag = hyperlinkAnnotationTag,
                    start = it,
                    end = it
                )
                .firstOrNull()
                ?.let {
                    onHyperlinkClicked()
                }
        }
    )
}
