/*
 * Renders a text with the first occurrence of a search string shown in bold, optionally matching
 * without regard to case. The styled string is built once per change of its inputs, then passed to
 * a start-aligned Text.
 */
package app.ixralor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle

@Composable
fun HighlightedText(
    text: String,
    highlightedText: String,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
    ignoreCase: Boolean = false,
) {
    // Only the inputs that shape the spans are keys; style and color are applied by Text and need
    // no rebuild.
    val annotatedString = remember(text, highlightedText, ignoreCase) {
        buildAnnotatedString {
            // Only the first match is bolded. For example, "Search results" with "res" gives
            // startIndex 7 and endIndex 10, producing "Search " + bold "res" + "ults".
            val startIndex = text.indexOf(highlightedText, startIndex = 0, ignoreCase = ignoreCase)
            if (startIndex < 0) {
                // Nothing to highlight
                append(text)
                return@buildAnnotatedString
            }
            val endIndex = startIndex + highlightedText.length
            append(text.substring(0, startIndex))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                // The bold part is cut from text, not highlightedText, so with ignoreCase it keeps
                // the original casing.
                append(text.substring(startIndex, endIndex))
            }
            append(text.substring(endIndex, text.length))
        }
    }
    Text(
        text = annotatedString,
        modifier = modifier,
        color = color,
        style = style,
        textAlign = TextAlign.Start,
    )
}
