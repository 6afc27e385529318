/*
 * Renders a string through a platform TextView inside Compose, so the view's own ellipsize modes
 * apply. The style's font family, weight, style and synthesis are resolved to a typeface state,
 * which is recomputed only when one of those fields or the resolver changes. Colour falls back to
 * the ambient content colour when the style leaves it unspecified. The view is created once with
 * end alignment, and every update reapplies the text, typeface, line limits, ellipsis mode, size
 * and colour.
 */
package coral.ui

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.resolveAsTypeface
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Text drawn by a platform [TextView], so that [overflow] can ellipsize at any position.
 */
@Composable
fun EllipsizableText(
    text: String,
    modifier: Modifier = Modifier,
    minLines: Int = 1,
    maxLines: Int = 1,
    overflow: TextUtils.TruncateAt = TextUtils.TruncateAt.START,
    style: TextStyle = LocalTextStyle.current,
) {
    val fontFamilyResolver = LocalFontFamilyResolver.current
    // The result is a State, and its value is read inside update, so the view takes whatever
    // typeface the state currently holds.
    val typeFaceState = remember(
        fontFamilyResolver,
        style.fontFamily,
        style.fontWeight,
        style.fontStyle,
        style.fontSynthesis,
    ) {
        // Null style fields default to Normal weight, Normal style and FontSynthesis.All.
        fontFamilyResolver.resolveAsTypeface(
            fontFamily = style.fontFamily,
            fontWeight = style.fontWeight ?: FontWeight.Normal,
            fontStyle = style.fontStyle ?: FontStyle.Normal,
            fontSynthesis = style.fontSynthesis ?: FontSynthesis.All,
        )
    }

    val textColor = style.color.takeOrElse { LocalContentColor.current }

    AndroidView(
        modifier = modifier,
        factory = { context ->
            TextView(context).apply {
                // Set once in factory because update never changes it; text sits at the end edge
                // of the paragraph direction.
                textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            }
        },
        update = { textView ->
            textView.text = text
            textView.typeface = typeFaceState.value
            textView.minLines = minLines
            textView.maxLines = maxLines
            textView.ellipsize = overflow
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize.value)
            textView.setTextColor(textColor.toArgb())
        },
    )
}
