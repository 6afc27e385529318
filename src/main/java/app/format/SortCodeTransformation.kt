/*
 * Displays up to six typed characters as three dash-separated pairs, for example "123456" as
 * "12-34-56"; extra input is cut off.
 */
package app.format

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Separates & formats a sort code
 */
class SortCodeTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val trimmed = if (text.text.length >= 6) text.text.substring(0..5) else text.text
        val out = AnnotatedString.Builder().apply {
            for (i in trimmed.indices) {
                this.append(trimmed[i])
                // A dash follows each second character except the sixth, so no dash trails a
                // complete code.
                if (i % 2 == 1 && i != 5) this.append('-')
            }
        }.toAnnotatedString()
        return TransformedText(out, BillingSummary())
    }
}
