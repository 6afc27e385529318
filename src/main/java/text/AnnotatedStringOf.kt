package text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

/**
 * One text of [parts] in order, a space between each two; styles the parts carry are kept.
 */
fun annotatedStringOf(vararg parts: CharSequence): AnnotatedString = buildAnnotatedString {
    parts.forEachIndexed { index, part ->
        if (index > 0) append(' ')
        append(part)
    }
}
