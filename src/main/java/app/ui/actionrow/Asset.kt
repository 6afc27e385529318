/*
 * Models three kinds of visual asset: a Lottie animation from a raw resource, a drawable image
 * with an optional accessibility description, or a tinted drawable icon. Because the hierarchy is
 * sealed, callers can handle every kind in an exhaustive when.
 */
package app.ui.actionrow

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.compose.ui.graphics.Color

sealed class Asset(
    private val contentDescription: String?,
) {

    /**
     * Passes null to the base class, so an animation never carries a content description.
     */
    data class LottieAsset(
        @RawRes val lottieRes: Int,
    ) : Asset(contentDescription = null)

    data class ImageAsset(
        @DrawableRes val res: Int,
        val contentDescription: String? = null,
    ) : Asset(contentDescription = contentDescription)

    class IconAsset protected constructor() : Asset(
        contentDescription = null
    ) {

        @DrawableRes
        var res: Int = 0
            private set

        var tint: Color = Color(0)
            private set

        var contentDescription: String? = null
            private set

        /**
         * Compares icons by value over res, tint and contentDescription, as a data class would.
         * hashCode below folds the same three fields, so equal icons always hash equally.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IconAsset) return false
            if (res != other.res) return false
            if (tint != other.tint) return false
            if (contentDescription != other.contentDescription) return false
            return true
        }

        override fun hashCode(): Int {
            // Uses the usual multiply-by-31 fold; a null description adds 0.
            var result = res.hashCode()
            result = result * 31 + tint.hashCode()
            result = result * 31 + (contentDescription?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "IconAsset(res=$res, tint=$tint, contentDescription=$contentDescription)"
    }
}
