package app.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/**
 * [text] with the first occurrence of [highlight] drawn in [color]; when [highlight] is not found
 * the text is returned unstyled.
 */
fun highlightedText(text: String, highlight: String, color: Color): AnnotatedString =
    with(AnnotatedString.Builder(text)) {
        val start = text.indexOf(highlight)
        if (start > -1 && highlight.isNotEmpty()) {
            addStyle(SpanStyle(color = color), start, start + highlight.length)
        }
        toAnnotatedString()
    }
