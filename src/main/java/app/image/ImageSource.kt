/*
 * Models an image as either an in-memory Bitmap, or an Int id with an Int content description and
 * an optional ColorFilter.
 */
package app.image

import androidx.compose.ui.graphics.ColorFilter

sealed class ImageSource {
    data class Bitmap(val bitmap: android.graphics.Bitmap) : ImageSource()
    data class Drawable(
        val id: Int,
        val contentDescription: Int,
        val colorFilter: ColorFilter? = null,
    ) : ImageSource()
}
