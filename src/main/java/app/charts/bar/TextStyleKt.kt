/*
 * Turns a Compose TextStyle into an android.graphics.Typeface for the chart's text components. It
 * resolves the font family through the composition's font family resolver. Unset weight, style and
 * synthesis default to Normal, Normal and All; rememberTypeface just calls this conversion.
 */
package app.charts.bar

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

@Composable
fun TextStyle.toGraphicsTypeFace(): Typeface {
    val resolver = LocalFontFamilyResolver.current

    // The resolver returns a State, and reading it through the delegate lets composition pick up a
    // later font value. Keying on resolver and this style re-resolves whenever either changes.
    val typeface by remember(resolver, this) {
        resolver.resolve(
            fontFamily,
            fontWeight ?: FontWeight.Normal,
            fontStyle ?: FontStyle.Normal,
            fontSynthesis ?: FontSynthesis.All
        )
    }

    // The resolved value is typed Any, so this cast throws ClassCastException if it is not a
    // Typeface.
    return typeface as Typeface
}

/**
 * The Typeface a chart's text components draw [textStyle] with; see [toGraphicsTypeFace].
 */
@Composable
fun rememberTypeface(textStyle: TextStyle): Typeface = textStyle.toGraphicsTypeFace()
