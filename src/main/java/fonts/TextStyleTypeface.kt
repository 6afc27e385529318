package fonts

import android.graphics.Typeface
import android.os.Build
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The platform [Typeface] for a Compose [TextStyle], for views (such as a TextView) that cannot take
 * the style itself: the default family with the style's weight and italic setting.
 */
fun TextStyle.toGraphicsTypeface(): Typeface {
    val weight = (fontWeight ?: FontWeight.Normal).weight
    val italic = fontStyle == FontStyle.Italic
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Typeface.create(Typeface.DEFAULT, weight, italic)
    }
    val bold = weight >= FontWeight.SemiBold.weight
    val style = when {
        bold && italic -> Typeface.BOLD_ITALIC
        bold -> Typeface.BOLD
        italic -> Typeface.ITALIC
        else -> Typeface.NORMAL
    }
    return Typeface.create(Typeface.DEFAULT, style)
}
