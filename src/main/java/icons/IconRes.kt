package icons

import androidx.annotation.DrawableRes

/**
 * Icons of the Coral toolbar and rows, by the role they play.
 */
object IconRes {
    @DrawableRes val back: Int = R.drawable.arrow_left
    @DrawableRes val close: Int = R.drawable.ic_close
    @DrawableRes val masquerade: Int = R.drawable.ic_masquerade
    @DrawableRes val themedIcon: Int = R.drawable.row_trailing_icon
    @DrawableRes val decorativeImage: Int = R.drawable.row_leading_image
}
