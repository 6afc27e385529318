package app.format

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Maps cursor offsets between a sort code and its dashed form from [SortCodeTransformation]:
 * a dash follows the second and fourth characters and at most six characters are shown, so
 * "123456" shows as "12-34-56".
 */
internal class BillingSummary : OffsetMapping {

    override fun originalToTransformed(offset: Int): Int = when {
        offset <= 1 -> offset
        offset <= 3 -> offset + 1
        offset <= 5 -> offset + 2
        else -> 8
    }

    override fun transformedToOriginal(offset: Int): Int = when {
        offset <= 2 -> offset
        offset <= 5 -> offset - 1
        else -> offset - 2
    }
}
