/*
 * Builds AnnotatedStrings that style one section of a text, always acting on the first occurrence
 * only. colorHighLight and highlight add a colour span over that match, while the annotateSection
 * variants rebuild the text as before, section and after pieces, each with its own style.
 * highlight reads the theme's highlight colour, so it can only be called from composition.
 */
package app.modifiers

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import coral.theme.CoralTheme

fun String.colorHighLight(highlight: String, color: Color): AnnotatedString {
    return buildAnnotatedString {
        append(this@colorHighLight)
        // indexOf gives the first match or -1, so a missing highlight leaves the text unstyled;
        // "Pay now" with "now" styles offsets 4 to 7.
        val start = this@colorHighLight.indexOf(highlight)
        if (start > -1) {
            addStyle(
                style = SpanStyle(color = color),
                start = start,
                end = start + highlight.length,
            )
        }
    }
}

@Composable
fun AnnotatedString.Builder.highlight(text: String, highlightedText: String) {
    // Offsets are found in text but applied as absolute positions in this builder, so they line up
    // only when text starts at the builder's start.
    val start = text.indexOf(highlightedText)
    if (start == -1) return

    val colors = CoralTheme.colors
    val style = SpanStyle(
        color = colors.highlight,
    )
    addStyle(
        style = style,
        start = start,
        end = start + highlightedText.length,
    )
}

fun String.annotateSection(highlightedSection: String, style: SpanStyle): AnnotatedString {
    return buildAnnotatedString {
        // Both split at the first occurrence: "a-b-c" split at "-" gives "a" and "b-c".
        val preText = this@annotateSection.substringBefore(highlightedSection)
        val postText = this@annotateSection.substringAfter(highlightedSection)
        append(preText)
        withStyle(style) {
            append(highlightedSection)
        }
        append(postText)
    }
}

fun String.annotateSectionWithUnderline(
    underlinedSection: String,
    originalStyle: SpanStyle,
    annotatedStyle: SpanStyle,
): AnnotatedString {
    return buildAnnotatedString {
        val preText = this@annotateSectionWithUnderline.substringBefore(underlinedSection)
        val postText = this@annotateSectionWithUnderline.substringAfter(underlinedSection)
        // Unlike annotateSection, the surrounding text is styled too, with originalStyle.
        withStyle(originalStyle) { append(preText) }
        withStyle(annotatedStyle) { append(underlinedSection) }
        withStyle(originalStyle) { append(postText) }
    }
}

/**
 * The same underlining, called with the whole text as an argument: only [annotatedSection] gets
 * [annotatedTextStyle], the text around it keeps [normalTextStyle].
 */
@JvmName("annotateSectionWithUnderlineOf")
fun annotateSectionWithUnderline(
    stringToAnnotate: String,
    annotatedSection: String,
    normalTextStyle: SpanStyle,
    annotatedTextStyle: SpanStyle,
): AnnotatedString = stringToAnnotate.annotateSectionWithUnderline(
    underlinedSection = annotatedSection,
    originalStyle = normalTextStyle,
    annotatedStyle = annotatedTextStyle,
)
