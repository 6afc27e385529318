package app.navigation2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

/**
 * [text] with the first occurrence of [highlightedText] drawn in [style]; unchanged when
 * [highlightedText] does not occur in it.
 */
internal fun highlight(text: String, highlightedText: String, style: SpanStyle): AnnotatedString =
    buildAnnotatedString {
        append(text)
        val start = text.indexOf(highlightedText)
        if (start != -1) {
            addStyle(style = style, start = start, end = start + highlightedText.length)
        }
    }
