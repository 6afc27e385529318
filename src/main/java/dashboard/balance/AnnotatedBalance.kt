/*
 * Draws a balance string as a single Text styled by highlightStyle, where the characters in
 * highlightRange get style's font size. The text animates when its measured size changes.
 */
package dashboard.balance

import androidx.compose.animation.animateContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import coral.theme.CoralTheme

@Composable
internal fun AnnotatedBalance(
    balance: String,
    highlightRange: IntRange?,
    style: TextStyle = CoralTheme.typography.balanceHighlight,
    highlightStyle: TextStyle = CoralTheme.typography.balanceBody,
    color: Color = CoralTheme.colors.text
) = Text(
    text = buildAnnotatedString {
        if (highlightRange != null) {
            // highlightRange must lie inside balance, or substring throws. For example, "£12.50"
            // with range 1..2 splits into "£", "12" and ".50", and only "12" gets the span.
            append(balance.substring(0, highlightRange.first))
            // The characters in highlightRange take the colour and the font size of style
            withStyle(
                style = SpanStyle(
                    color = color,
                    fontSize = style.fontSize
                )
            ) {
                append(balance.slice(highlightRange))
            }
            append(balance.substring(highlightRange.last + 1))
        } else {
            // With no range, the whole string uses only the base highlightStyle and color.
            append(balance)
        }
    },
    modifier = Modifier.animateContentSize(),
    color = color,
    style = highlightStyle
)
